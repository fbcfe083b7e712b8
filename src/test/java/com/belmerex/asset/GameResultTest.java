package com.belmerex.asset;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;

import org.junit.jupiter.api.Test;

class GameResultTest {

    @Test
    void resultReadsBackWithDatesAndOptions() {
        GameResult result = new GameResult(new GameOptions(3, 7, 1));
        result.setResultId(42);
        result.setScore(1, 120);
        result.setScore(2, 80);
        result.setScore(7, 5);
        result.setOutcome(GameResult.OUTCOME_WIN);
        result.setReason(GameResult.FORFEIT);
        result.setDuration((short) 600);
        result.setStartTime(new Date(1700000000000L));
        result.setRanked(true);
        byte[] bytes = new byte[result.getSerializedSize()];
        assertEquals(36 + 8 + 12, result.writeTo(bytes, 0));

        GameResult back = new GameResult();
        assertEquals(bytes.length, back.readFrom(bytes, 0));
        assertEquals(42, back.getResultId());
        assertEquals(120, back.getScore(1));
        assertEquals(-1, back.getScore(3));
        assertEquals(2, back.countScores());
        assertTrue(back.isWin());
        assertTrue(back.isForfeit());
        assertEquals("Forfeit", back.getReasonName());
        assertEquals(600, back.getDuration());
        assertEquals(new Date(1700000000000L), back.getStartTime());
        assertNull(back.getEndTime());
        assertEquals(new GameOptions(3, 7, 1), back.getOptions());
        assertTrue(back.isRanked());
    }

    @Test
    void resultWithoutOptionsAndReasons() {
        GameResult result = new GameResult();
        result.setEndTime(new Date(5L));
        byte[] bytes = new byte[result.getSerializedSize()];
        result.writeTo(bytes, 0);
        GameResult back = new GameResult(new GameOptions());
        back.readFrom(bytes, 0);
        assertNull(back.getOptions());
        assertEquals(new Date(5L), back.getEndTime());
        assertFalse(back.isWin());
        assertEquals("Unknown", back.getReasonName());
        assertEquals("Points", GameResult.describeReason(GameResult.POINTS));
        assertEquals("Unknown", GameResult.describeReason((byte) 6));
    }
}
