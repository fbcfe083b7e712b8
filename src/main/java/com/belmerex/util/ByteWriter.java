package com.belmerex.util;

/**
 * Writes big-endian numbers and length-prefixed strings into a byte array.
 */
public class ByteWriter {

    public static void writeShort(short value, byte[] buffer, int offset) {
        writeNumber(value, 2, buffer, offset);
    }

    public static void writeInt(int value, byte[] buffer, int offset) {
        writeNumber(value, 4, buffer, offset);
    }

    public static void writeLong(long value, byte[] buffer, int offset) {
        writeNumber(value, 8, buffer, offset);
    }

    private static void writeNumber(long value, int size, byte[] buffer, int offset) {
        for (int i = size - 1; i >= 0; i--) {
            buffer[offset + i] = (byte) value;
            value >>= 8;
        }
    }

    /**
     * One length byte, then the characters; null is written as length 0. A string holds at most
     * 255 characters. Returns the bytes written, which is sizeOf(s).
     */
    public static int writeString(String s, byte[] buffer, int offset) {
        byte[] raw = (s == null) ? new byte[0] : StringEncoder.toBytes(s);
        buffer[offset] = (byte) raw.length;
        System.arraycopy(raw, 0, buffer, offset + 1, raw.length);
        return raw.length + 1;
    }

    public static int sizeOf(String s) {
        return 1 + ((s == null) ? 0 : s.length());
    }
}
