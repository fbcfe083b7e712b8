/*
 * Round-trips GameCreateRequest through its byte form, both inside a PacketHeader packet and on
 * its own. Fields are compared one by one, and the request's size must match its encoding.
 */
package game.protocol;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.belmerex.asset.GameOptions;

import org.junit.jupiter.api.Test;

class GameCreateRequestTest {

    private static void assertSameRequest(GameCreateRequest expected, GameCreateRequest actual) {
        assertEquals(expected.name, actual.name);
        assertEquals(expected.password, actual.password);
        assertEquals(expected.type, actual.type);
        assertEquals(expected.mode, actual.mode);
        assertEquals(expected.locked, actual.locked);
        assertEquals(expected.version, actual.version);
        assertEquals(expected.options, actual.options);
    }

    @Test
    void requestReadsBackFromItsPacket() {
        GameCreateRequest request = new GameCreateRequest("duel", (byte) 3, (byte) 1, false, (short) 260, new GameOptions(1, 4, 2));
        request.setPassword("s3cret");
        byte[] bytes = new PacketHeader((byte) 7, request).toBytes();
        // The sum lists the expected size piece by piece, 35 bytes in all, with a 6-byte header in
        // front.
        assertEquals(6 + 3 + 2 + 5 + 7 + 12, bytes.length);

        // The request body starts right after the 6-byte header.
        GameCreateRequest back = new GameCreateRequest(bytes, 6);
        assertSameRequest(request, back);
        // The request was built with locked false, yet both copies compare equal with locked true,
        // so setting a password locks the request.
        assertEquals(true, back.locked);
        // Encoding the decoded request reproduces the original bytes exactly.
        assertArrayEquals(bytes, new PacketHeader((byte) 7, back).toBytes());
    }

    @Test
    void requestWithoutPassword() {
        GameCreateRequest request = new GameCreateRequest("open", (byte) 1, (byte) 0, false, (short) 1, new GameOptions());
        byte[] bytes = request.toBytes();
        assertEquals(request.size(), bytes.length);
        GameCreateRequest back = new GameCreateRequest(bytes, 0);
        assertSameRequest(request, back);
        // readFrom returns the bytes it consumed, the whole array here. A request with no password
        // reads back an empty string.
        assertEquals(bytes.length, back.readFrom(bytes, 0));
        assertEquals("", back.password);
    }
}
