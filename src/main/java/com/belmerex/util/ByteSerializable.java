package com.belmerex.util;

/**
 * A record with a byte form. Both methods return the number of bytes written or read.
 */
public interface ByteSerializable {

    int writeTo(byte[] buffer, int offset);

    int readFrom(byte[] buffer, int offset);
}
