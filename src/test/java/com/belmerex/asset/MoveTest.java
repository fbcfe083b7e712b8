/*
 * Exercises Move's round trips through compact space-separated text, a byte array and GameEvent
 * copies, plus its kill and safety predicates. Moves are built by parseFields with a one-byte type
 * code. The K text carries ten fields where M carries seven, so the field count depends on that
 * code.
 */
package com.belmerex.asset;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.NoSuchElementException;

import org.junit.jupiter.api.Test;

class MoveTest {

    private static Move kill() {
        Move move = new Move();
        // Of the ten fields, the second is read back as pid and the eighth as reward, per the
        // asserts below.
        move.parseFields((byte) 'K', "1 4 2 3 2 4 6 -2 2 2");
        return move;
    }

    @Test
    void compactTextParsesBack() {
        Move move = kill();
        assertEquals(4, move.getPid());
        assertEquals(-2, move.getReward());
        assertEquals("1 4 2 3 2 4 6 -2 2 2", move.toCompactString());

        Move again = new Move();
        again.parseFields((byte) 'K', move.toCompactString());
        assertEquals(move, again);

        Move step = new Move();
        step.parseFields((byte) 'M', "0 1 5 5 5 6 3");
        assertEquals("0 1 5 5 5 6 3", step.toCompactString());
        // An M line has no killed field, so getKilled reports -1.
        assertEquals(-1, step.getKilled());

        step.setCode((byte) 7);
        step.setExtra(300);
        // Once a code and an extra value are set, they are written ahead of the parsed fields.
        assertEquals("7 300 0 1 5 5 5 6 3", step.toCompactString());
    }

    @Test
    void parseFieldsRefusesShortAndOversizedFields() {
        // B runs out of tokens after seven fields. The last M field rejects 200 as out of range
        // with NumberFormatException.
        assertThrows(NoSuchElementException.class, () -> new Move().parseFields((byte) 'B', "1 2 3 4 5 6 7"));
        assertThrows(NumberFormatException.class, () -> new Move().parseFields((byte) 'M', "1 2 3 4 5 6 200"));
    }

    @Test
    void movesAndEventsReadBackFromBytes() {
        Move move = kill();
        move.setCode((byte) 3);
        move.setExtra(-70000);
        byte[] bytes = new byte[move.getSerializedSize()];
        // A move takes 16 bytes, and writeTo and readFrom each return that count. An extra of
        // -70000, beyond the short range, still reads back equal.
        assertEquals(16, move.writeTo(bytes, 0));
        Move back = new Move();
        assertEquals(16, back.readFrom(bytes, 0));
        assertEquals(move, back);

        GameEvent event = new GameEvent(move);
        assertEquals(-2, event.getReward());
        event.setTurn((short) 32767);
        // Turn 32767 advanced once wraps to -32768. The event takes 18 bytes, two more than the
        // move, for the turn.
        event.advanceTurn();
        byte[] eventBytes = new byte[event.getSerializedSize()];
        assertEquals(18, event.writeTo(eventBytes, 0));
        GameEvent eventBack = new GameEvent();
        assertEquals(18, eventBack.readFrom(eventBytes, 0));
        assertEquals(-32768, eventBack.getTurn());
        // The event read back equals the original Move, so equality compares only the move fields.
        assertEquals(move, eventBack);
    }

    @Test
    void eventCopyKeepsOnlyNegativeRewards() {
        Move move = kill();
        move.setReward((byte) 4);
        // A positive reward of 4 becomes -1 in the event copy, while the -2 checked above is kept.
        assertEquals(-1, new GameEvent(move).getReward());
    }

    @Test
    void killAndSafetyPredicates() {
        Move move = kill();
        assertTrue(move.isOpponentKilled());
        assertFalse(move.isPlayerSafe());
        assertFalse(move.isPlayerAlive());

        // With killed set to 1 the player counts as safe and no opponent is killed. With NO_PLAYER
        // as killed the player is alive and safe.
        move.setKilled((byte) 1);
        assertTrue(move.isPlayerSafe());
        assertFalse(move.isOpponentKilled());

        move.setKilled(Move.NO_PLAYER);
        assertTrue(move.isPlayerAlive());
        assertTrue(move.isPlayerSafe());

        move.setPlayer(Move.NO_PLAYER);
        // With no player set, all three predicates are false.
        assertFalse(move.isPlayerSafe() || move.isOpponentKilled() || move.isPlayerAlive());
    }
}
