import com.belmerex.util.CommandStream;

import game.protocol.GameCommandSender;

/**
 * Logs in, creates a game and says something in the room chat, on System.out.
 */
public class CommandExample {

    public static void main(String[] args) {
        GameCommandSender sender = new GameCommandSender(new CommandStream(System.out));
        sender.sendLogin(false, "demo_user", "secret", false, "1.0", null);
        sender.createGame(1, 2, 8, 2, (short) 60, 0, "my game", 0);
        sender.sendRoomChat("hello everyone", 7, 1);
    }
}
