package com.belmerex.asset;

/**
 * The connection that feeds its dispatcher the lines its server sends.
 */
public class ServerConnection extends MessageDispatcher {

    public void receive(char code, String body) {
        dispatch((byte) code, body);
    }
}
