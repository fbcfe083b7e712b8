/*
 * Checks the exact protocol lines GameCommandSender writes through a CommandStream into a byte
 * buffer, one newline-ended line per send. Calls whose arguments leave nothing to send write
 * nothing. A write failure is reported to listeners through onError with the failing line, and
 * close reaches them through onClosed.
 */
package game.protocol;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.belmerex.util.CommandStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class GameCommandSenderTest {

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final GameCommandSender sender = new GameCommandSender(new CommandStream(out));

    @Test
    void eachSendWritesOneProtocolLine() {
        // The game name comes back with spaces turned into underscores, the same form written into
        // the l line.
        assertEquals("my_game", sender.createGame(5, 2, 4, 4, (short) 60, 1, "my game", 3));
        sender.sendRoomChat("hi all", 7, 3);
        sender.sendStatus(1, 2);
        sender.sendStatus(-1, 2);
        sender.sendSeat(-1);
        sender.sendText("");
        sender.sendText(null);
        // sendStatus with a negative first value writes a bare n. The empty and null sendText
        // calls add no line after N -1.
        assertEquals("l 5 2 1 my_game 4 4 60 1 3\nb 0 ALL 7 3 hi all\nn 1 2\nn\nN -1\n", out.toString());
    }

    @Test
    void loginCarriesThePlatformAndSkipsAnEmptyUser() {
        sender.sendLogin(true, "", "pw", true, "2.1", null);
        // An empty user name writes no login line at all.
        assertEquals("", out.toString());
        sender.sendLogin(true, "ann", "pw", true, "2.1", "extra");
        String[] fields = out.toString().trim().split(" ");
        assertEquals("d 1 ann pw 0 2.1", String.join(" ", List.of(fields).subList(0, 6)));
        // The seventh field is split on semicolons, and its third part is the os.name property
        // with spaces as underscores. The ninth field carries the extra text.
        assertEquals(System.getProperty("os.name").replace(' ', '_'), fields[6].split(";")[2]);
        assertEquals("extra", fields[8]);
    }

    @Test
    void failedWriteReachesOnErrorAndCloseReachesOnClosed() {
        IOException failure = new IOException("broken pipe");
        // Every byte written fails, so the first send hits onError.
        OutputStream broken = new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                throw failure;
            }
        };
        GameCommandSender failing = new GameCommandSender(new CommandStream(broken));
        List<Object> heard = new ArrayList<Object>();
        failing.addListener(new CommandListener() {
            public void onError(IOException ex, String line) {
                heard.add(ex);
                heard.add(line);
            }

            public void onClosed(CommandSender closed) {
                heard.add(closed);
            }
        });
        failing.sendQuit();
        failing.close();
        assertSame(failure, heard.get(0));
        // Quit is the one-letter line z. close then passes the sender itself to onClosed.
        assertEquals("z", heard.get(1));
        assertSame(failing, heard.get(2));
    }
}
