package com.belmerex.util;

/**
 * A record with a byte form of encodedLength() bytes.
 */
public interface Encodable {

    int encode(byte[] buffer, int offset);

    int decode(byte[] buffer, int offset);

    int encodedLength();
}
