package com.belmerex.asset;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import org.junit.jupiter.api.Test;

class ChatMessageTest {

    @Test
    void encodedMessageDecodesEqual() {
        ChatMessage sent = new ChatMessage(3, "ann", "bob", "see you at 8", 1700000000123L);
        sent.setFromId(-5);
        sent.setToId(70000);
        byte[] buf = new byte[2 + sent.encodedLength()];
        assertEquals(20 + 13 + 4 + 4, sent.encode(buf, 2));

        ChatMessage got = new ChatMessage();
        assertEquals(sent.encodedLength(), got.decode(buf, 2));
        assertEquals(sent, got);
        assertEquals("see you at 8", got.getText());
        assertEquals("ann (-5) -> bob (70000) TS: 1700000000123\nsee you at 8", got.toString());

        ChatMessage wide = new ChatMessage(3, "ann\uD83D\uDE00", "bob", "hi", 1L);
        byte[] wideBuf = new byte[wide.encodedLength()];
        wide.encode(wideBuf, 0);
        assertEquals(wideBuf.length, got.decode(wideBuf, 0));
        assertEquals("ann??", got.getSender());
    }

    @Test
    void equalityIgnoresTextButNotNames() {
        ChatMessage a = new ChatMessage(1, "ann", "bob", "one", 5L);
        assertEquals(a, new ChatMessage(1, "ann", "bob", "two", 5L));
        assertEquals(a.hashCode(), new ChatMessage(1, "ann", "bob", "two", 5L).hashCode());
        assertNotEquals(a, new ChatMessage(1, "ann", "bo", "one", 5L));
        assertNotEquals(a, new ChatMessage(1, "ann", "bob", "one", 6L));
        assertNotEquals(a, "ann");
    }

    @Test
    void nullNamesEncodeAsEmpty() {
        ChatMessage sent = new ChatMessage(2, 10, 20, null, 0L);
        byte[] buf = new byte[sent.encodedLength()];
        sent.encode(buf, 0);
        ChatMessage got = new ChatMessage();
        got.decode(buf, 0);
        assertEquals("", got.getText());
        assertEquals("", got.getSender());
        assertEquals(10, got.getFromId());
    }
}
