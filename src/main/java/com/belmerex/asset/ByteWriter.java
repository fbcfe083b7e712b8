/*
 * Declares one method that writes into a byte array at an offset and returns an int.
 */
package com.belmerex.asset;

public interface ByteWriter {
	int writeTo(byte[] target, int offset);
}
