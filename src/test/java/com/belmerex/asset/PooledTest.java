/*
 * Checks that a released Pooled item is handed out again with its name and enabled flag reset to
 * what the new acquire asks for.
 */
package com.belmerex.asset;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class PooledTest {

    @Test
    void releasedItemComesBackNamedAsAsked() {
        Pooled first = Pooled.acquireNamed(true, "chair");
        assertEquals("chair", first.getName());
        assertTrue(first.isEnabled());
        Pooled.release(first);
        // Releasing the same item twice must not put it in the pool twice: after one reacquire,
        // the next acquire gives a different object.
        Pooled.release(first);

        Pooled again = Pooled.acquireUnnamed(false);
        assertSame(first, again);
        assertEquals("", again.getName());
        assertFalse(again.isEnabled());
        assertNotSame(again, Pooled.acquire());
    }
}
