package com.belmerex.util;

import java.io.UnsupportedEncodingException;

/**
 * Reads what ByteWriter writes.
 */
public class ByteReader {

    public static short readShort(byte[] buffer, int offset) {
        return (short) readNumber(buffer, offset, 2);
    }

    public static int readInt(byte[] buffer, int offset) {
        return (int) readNumber(buffer, offset, 4);
    }

    public static long readLong(byte[] buffer, int offset) {
        return readNumber(buffer, offset, 8);
    }

    private static long readNumber(byte[] buffer, int offset, int size) {
        long value = 0;
        for (int i = 0; i < size; i++) {
            value = (value << 8) | (buffer[offset + i] & 0xFF);
        }
        return value;
    }

    /**
     * Reads a length-prefixed string; length 0 reads as "".
     */
    public static String readString(byte[] buffer, int offset) throws UnsupportedEncodingException {
        return new String(buffer, offset + 1, buffer[offset] & 0xFF, StringEncoder.CHARSET);
    }
}
