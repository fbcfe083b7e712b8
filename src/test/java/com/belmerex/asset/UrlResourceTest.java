/*
 * Checks the static UrlResource registry: register returns whatever entry the same name held
 * before, lookup finds entries by name, and the single-argument constructor refuses text that is
 * not a URL.
 */
package com.belmerex.asset;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.net.MalformedURLException;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class UrlResourceTest {

    @Test
    void registeredResourcesAreFoundByName() throws Exception {
        UrlResource lobby = new UrlResource("lobby", "http://example.test/lobby", 2);
        // The registry is static and may already hold entries, so counts are measured against the
        // starting value.
        int before = UrlResource.count();
        assertNull(UrlResource.register(lobby));
        UrlResource.register(new UrlResource("help", "http://example.test/help", 3));
        // Registering a taken name returns the old entry and replaces it. The count therefore
        // grows by two, not three, and lookup gives the new URL.
        assertSame(lobby, UrlResource.register(new UrlResource("lobby", "http://example.test/new", 4)));
        assertEquals(before + 2, UrlResource.count());
        assertEquals("http://example.test/new", UrlResource.lookup("lobby").getUrl().toString());
        List<String> keys = Collections.list(UrlResource.keys());
        assertEquals(true, keys.containsAll(List.of("lobby", "help")));
        assertNull(UrlResource.lookup("none"));
        assertThrows(MalformedURLException.class, () -> new UrlResource("no url"));
    }
}
