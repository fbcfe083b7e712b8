package com.belmerex.util;

/**
 * Big-endian numbers, written as ByteWriter writes them.
 */
public class ByteEncoder {

    public static void putShort(short value, byte[] buffer, int offset) {
        ByteWriter.writeShort(value, buffer, offset);
    }

    public static void putInt(int value, byte[] buffer, int offset) {
        ByteWriter.writeInt(value, buffer, offset);
    }

    public static void encodeShort(short value, byte[] buffer, int offset) {
        ByteWriter.writeShort(value, buffer, offset);
    }

    public static void encodeInt(int value, byte[] buffer, int offset) {
        ByteWriter.writeInt(value, buffer, offset);
    }

    public static void encodeLong(long value, byte[] buffer, int offset) {
        ByteWriter.writeLong(value, buffer, offset);
    }
}
