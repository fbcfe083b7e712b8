/*
 * Wraps each payload type in a PacketHeader, turns the packet into bytes and checks the header
 * fields read back. Each payload is then decoded from offset 6, just past the header, and compared
 * with the original. It also checks that a header with no payload is six bytes and that a negative
 * sequence survives.
 */
package game.protocol;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class PacketTest {

    /** Wraps the payload in a header, turns it into bytes and checks the header reads back. */
    private static byte[] send(BinaryRecord payload) {
        // The header is built with kind 9, sequence 300, the payload size as length and flags 2,
        // each checked below.
        byte[] bytes = new PacketHeader((byte) 9, payload, (short) 300, (short) payload.size(), (byte) 2).toBytes();
        assertEquals(6 + payload.size(), bytes.length);
        PacketHeader header = new PacketHeader(bytes, 0);
        assertEquals(300, header.getSequence());
        assertEquals(payload.size(), header.getLength());
        assertEquals(9, header.getKind());
        assertEquals(2, header.getFlags());
        // Reading a header from bytes leaves the payload undecoded, so the caller decodes it from
        // offset 6.
        assertNull(header.getPayload());
        return bytes;
    }

    @Test
    void eachPayloadReadsBackFromItsPacket() {
        assertEquals(-123456, new IntPayload(send(new IntPayload(-123456)), 6).value);

        assertEquals("hello", new StringRecord(send(new StringRecord("hello")), 6).getText());

        FlaggedStringRecord flagged = new FlaggedStringRecord(null, false);
        // readFrom returns the bytes consumed, 4 for the flagged text on.
        assertEquals(4, flagged.readFrom(send(new FlaggedStringRecord("on", true)), 6));
        assertEquals("on", flagged.getText());
        assertEquals(true, flagged.enabled);

        StringListPayload list = new StringListPayload(send(new StringListPayload(new String[] {"ab", null, "c"})), 6);
        // The null entry is skipped, so only two strings come back, while size reports 7 bytes.
        assertArrayEquals(new Object[] {"ab", "c"}, list.toArray());
        assertEquals(7, list.size());

        byte[] source = {1, 2, 3, 4, 5};
        ByteChunk chunk = new ByteChunk(source, 1, 3);
        ByteChunk back = new ByteChunk(new byte[3], 0, 3);
        assertEquals(3, back.readFrom(send(chunk), 6));
        assertArrayEquals(new byte[] {2, 3, 4}, back.data);
        // ByteChunk reads as many bytes as its array holds from the given offset: three from
        // offset 1 give 8, 9, 10.
        assertEquals(3, back.readFrom(new byte[] {7, 8, 9, 10, 11}, 1));
        assertArrayEquals(new byte[] {8, 9, 10}, back.data);
    }

    @Test
    void headerWithoutPayloadIsSixBytes() {
        PacketHeader header = new PacketHeader((byte) 4);
        header.setSequence((short) -2);
        byte[] bytes = header.toBytes();
        assertEquals(6, bytes.length);
        // The sequence is a signed short and keeps its negative value through the bytes.
        assertEquals(-2, new PacketHeader(bytes, 0).getSequence());
    }
}
