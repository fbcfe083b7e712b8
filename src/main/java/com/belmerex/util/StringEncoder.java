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
        return s.getBytes(CHARSET);
    }
}
