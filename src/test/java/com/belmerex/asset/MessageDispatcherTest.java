/*
 * Checks that a dispatcher hands each incoming code only to the handlers registered for it. It
 * also checks that subscribing or unsubscribing from inside a handler takes effect only after the
 * current dispatch ends, even when that handler starts a nested dispatch. Each test drives the
 * dispatcher through ServerConnection.receive, which narrows the character code to a byte. Every
 * handler appends to the shared heard list, and the test asserts that list's final contents.
 */
package com.belmerex.asset;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class MessageDispatcherTest {

    private final ServerConnection connection = new ServerConnection();
    private final List<String> heard = new ArrayList<String>();

    /** Records what it handles; onHandle runs after that. */
    class Recorder implements MessageHandler {
        final String name;
        /**
         * Each char is narrowed to a byte because getRegisteredTypes reports byte codes, so only
         * chars below 256 keep their value.
         */
        final byte[] codes;
        Runnable onHandle = () -> { };

        Recorder(String name, char... codes) {
            this.name = name;
            this.codes = new byte[codes.length];
            for (int i = 0; i < codes.length; i++) {
                this.codes[i] = (byte) codes[i];
            }
        }

        public void handle(byte code, String body) {
            // Each entry is name, a colon, the code as a char, then the body, so code b with body
            // hi from the chat handler gives "chat:bhi".
            heard.add(name + ":" + (char) code + body);
            // This runs after the entry is recorded, so a test can change subscriptions from
            // inside a dispatch.
            onHandle.run();
        }

        public byte[] getRegisteredTypes() {
            return codes;
        }
    }

    @Test
    void handlersGetTheirCodesOnly() {
        Recorder chat = new Recorder("chat", 'b', 'g');
        Recorder moves = new Recorder("moves", 'X');
        connection.subscribe(chat);
        connection.subscribe(moves);
        connection.receive('b', "hi");
        connection.receive('X', "1 2");
        // Code q has no handler and reaches nobody, as do code g after unsubscribe and X after
        // removeHandler, so none of these calls adds to heard.
        connection.receive('q', "none");
        connection.unsubscribe(chat);
        connection.receive('g', "gone");
        connection.removeHandler(moves, (byte) 'X');
        connection.receive('X', "3 4");
        assertEquals(List.of("chat:bhi", "moves:X1 2"), heard);
    }

    @Test
    void changesDuringADispatchApplyAfterIt() {
        Recorder once = new Recorder("once", 'b');
        Recorder late = new Recorder("late", 'b');
        Recorder other = new Recorder("other", 'b');
        once.onHandle = () -> {
            connection.unsubscribe(once);
            connection.subscribe(late);
        };
        connection.subscribe(once);
        connection.subscribe(other);
        connection.receive('b', "1");
        connection.receive('b', "2");
        // On body 1, other still runs although once unsubscribed during that dispatch, and late
        // does not run yet. On body 2, once is gone and late comes after other, so a new
        // subscriber joins at the end.
        assertEquals(List.of("once:b1", "other:b1", "other:b2", "late:b2"), heard);
    }

    @Test
    void changesDuringADispatchWaitForItEvenWhenAHandlerDispatchesAnotherCode() {
        Recorder relay = new Recorder("relay", 'b');
        Recorder echo = new Recorder("echo", 'g');
        Recorder late = new Recorder("late", 'b');
        relay.onHandle = () -> {
            connection.receive('g', "!");
            connection.subscribe(late);
        };
        connection.subscribe(relay);
        connection.subscribe(echo);
        connection.receive('b', "1");
        relay.onHandle = () -> { };
        connection.receive('b', "2");
        // The nested g dispatch runs at once inside relay's handling, but late, subscribed during
        // it, is only reached on the next b.
        assertEquals(List.of("relay:b1", "echo:g!", "relay:b2", "late:b2"), heard);
    }
}
