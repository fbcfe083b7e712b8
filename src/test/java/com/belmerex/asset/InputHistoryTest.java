package com.belmerex.asset;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class InputHistoryTest {

    @Test
    void navigatesBackAndForth() {
        InputHistory history = new InputHistory();
        assertEquals("", history.navigate(true));
        history.addEntry("one");
        history.addEntry("two");
        history.addEntry("three");
        assertEquals("three", history.navigate(true));
        assertEquals("two", history.navigate(true));
        assertEquals("one", history.navigate(true));
        assertEquals("one", history.navigate(true));
        assertEquals("two", history.navigate(false));
        assertEquals("three", history.navigate(false));
        assertEquals("three", history.navigate(false));
        history.reset();
        assertEquals("", history.navigate(false));
    }

    @Test
    void sixthRepeatPassesTheLimit() {
        InputHistory history = new InputHistory();
        history.addEntry("go");
        for (int i = 0; i < 5; i++) {
            assertFalse(history.isRepeatLimitExceeded("go"));
        }
        assertTrue(history.isRepeatLimitExceeded("go"));
        assertFalse(history.isRepeatLimitExceeded("stop"));
        assertFalse(history.isRepeatLimitExceeded("go"));
    }
}
