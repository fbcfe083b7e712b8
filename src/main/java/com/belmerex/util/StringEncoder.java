package com.belmerex.util;

import java.io.UnsupportedEncodingException;

/**
 * Turns strings into bytes, one byte per character.
 */
public class StringEncoder {

    /** The charset of every string in the binary records. */
    public static final String CHARSET = "ISO-8859-1";

    /**
     * The string's bytes, without a terminator.
     */
    public static byte[] encode(String s) throws UnsupportedEncodingException {
        return toBytes(s);
    }

    /**
     * Exactly one byte per char, as every record size counts them; a char outside the charset
     * becomes '?'.
     */
    public static byte[] toBytes(String s) {
        byte[] raw = new byte[s.length()];
        for (int i = 0; i < raw.length; i++) {
            char c = s.charAt(i);
            raw[i] = (byte) (c <= 0xFF ? c : '?');
        }
        return raw;
    }
}
