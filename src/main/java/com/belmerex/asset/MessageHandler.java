/*
 * Handles message bodies by byte code and declares which codes it accepts.
 */
package com.belmerex.asset;

public interface MessageHandler {

    public void handle(byte code, String body);
    public byte[] getRegisteredTypes();
}
