package com.belmerex.util;

import java.io.UnsupportedEncodingException;

/**
 * Reads what ByteEncoder writes, and 0-terminated strings.
 */
public class ByteDecoder {

    public static short getShort(byte[] buffer, int offset) {
        return ByteReader.readShort(buffer, offset);
    }

    public static int getInt(byte[] buffer, int offset) {
        return ByteReader.readInt(buffer, offset);
    }

    public static short decodeShort(byte[] buffer, int offset) {
        return ByteReader.readShort(buffer, offset);
    }

    public static int decodeInt(byte[] buffer, int offset) {
        return ByteReader.readInt(buffer, offset);
    }

    public static long decodeLong(byte[] buffer, int offset) {
        return ByteReader.readLong(buffer, offset);
    }

    /**
     * Reads a string as BinaryRecord.writeString writes it: from offset up to the 0 terminator,
     * or to the end of the buffer.
     */
    public static String getString(byte[] buffer, int offset) throws UnsupportedEncodingException {
        int end = offset;
        while (end < buffer.length && buffer[end] != 0) {
            end++;
        }
        return new String(buffer, offset, end - offset, StringEncoder.CHARSET);
    }
}
