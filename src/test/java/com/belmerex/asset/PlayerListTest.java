/*
 * Sorts a fixed set of four lobby players with PlayerSorter and the standalone comparators, and
 * checks the ordering each field and direction gives. It also covers the static Player registry,
 * version parsing and bot detection. JUnit builds a fresh instance per test, so the setBanned and
 * setVersion changes do not carry over. The registry is static, so that test clears it before and
 * after use.
 */
package com.belmerex.asset;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.junit.jupiter.api.Test;

class PlayerListTest {

    /** A lobby's player, with one int slot for its rating. */
    static class LobbyPlayer extends Player {
        LobbyPlayer(String name, String tag, long lastSeen, int rank, int rating) {
            super(name);
            setTag(tag);
            setLastSeen(lastSeen);
            setRank((byte) rank);
            // Slot 0 holds the rating that the SLOT sort reads.
            setIntSlot(rating, (byte) 0);
        }

        @Override
        protected void initialize() {
            // The override sizes the slot arrays to one int and one short, which is what allows
            // setIntSlot index 0 in the constructor.
            intSlots = new int[1];
            shortSlots = new short[1];
        }
    }

    private final Player ann = new LobbyPlayer("ann", "red", 30, 0, 1500);
    private final Player bob = new LobbyPlayer("Bob", "Blue", 10, 2, 1700);
    private final Player cy = new LobbyPlayer("cy", "green", 20, 0, 1500);
    private final Player dee = new LobbyPlayer("dee", "amber", 20, 1, 1200);

    private List<String> sorted(Comparator<?> comparator) {
        // The input order is fixed and deliberately unsorted, so each assertion shows only the
        // comparator's effect.
        List<Player> players = new ArrayList<Player>(Arrays.asList(cy, dee, ann, bob));
        // The unchecked cast lets one helper accept the sorter and the typed comparators alike.
        @SuppressWarnings("unchecked")
        Comparator<Player> byPlayer = (Comparator<Player>) comparator;
        players.sort(byPlayer);
        List<String> names = new ArrayList<String>();
        for (Player player : players) {
            names.add(player.getName());
        }
        return names;
    }

    @Test
    void sorterOrdersByEachField() {
        PlayerSorter sorter = new PlayerSorter();
        // The default sort is by name and ignores case, since the capitalised name sits between
        // the lower-case ones.
        assertEquals(List.of("ann", "Bob", "cy", "dee"), sorted(sorter));
        sorter.setSortBy(SortField.TAG);
        assertEquals(List.of("dee", "Bob", "cy", "ann"), sorted(sorter));
        sorter.setSortBy(SortField.TIMESTAMP);
        // The timestamp sort puts the newest first, 30, 20, 20, 10. The two players at 20 fall
        // back to name order.
        assertEquals(List.of("ann", "cy", "dee", "Bob"), sorted(sorter));
        sorter.setSortBy(SortField.RANK);
        // Rank sorts highest first, 2, 1, 0, 0, with the rank-0 tie again broken by name.
        assertEquals(List.of("Bob", "dee", "ann", "cy"), sorted(sorter));
        sorter.setSortBy(SortField.SLOT);
        assertEquals(List.of("Bob", "ann", "cy", "dee"), sorted(sorter));
        sorter.toggleDescending();
        // Descending reverses everything, tie-breaks included: ratings 1200, 1500, 1500, 1700.
        assertEquals(List.of("dee", "cy", "ann", "Bob"), sorted(sorter));
        sorter.setSortBy(SortField.NAME);
        // The descending flag survives a change of field.
        assertEquals(List.of("dee", "cy", "Bob", "ann"), sorted(sorter));
    }

    @Test
    void sorterTieBreaks() {
        PlayerSorter sorter = new PlayerSorter(SortField.RANK);
        cy.setBanned(true);
        // Banning one of the two rank-0 players swaps their order, so the banned flag takes part
        // in breaking ties.
        assertEquals(List.of("Bob", "dee", "cy", "ann"), sorted(sorter));
        sorter.setSortBy(SortField.SLOT);
        sorter.setSortKey((byte) -1);
        bob.setVersion("(2-0-0)");
        assertEquals(List.of("Bob", "dee", "cy", "ann"), sorted(sorter));
    }

    @Test
    void comparators() {
        // The standalone comparators are case sensitive: capitalised names and tags sort before
        // lower-case ones. A null player sorts after any player. The timestamp comparator puts the
        // oldest first, unlike the sorter.
        assertEquals(List.of("Bob", "ann", "cy", "dee"), sorted(new NameComparator(null)));
        assertEquals(List.of("Bob", "dee", "cy", "ann"), sorted(new TagComparator(null)));
        assertTrue(new TagComparator(null).compare(null, ann) > 0);
        assertEquals(List.of("Bob", "cy", "dee", "ann"), sorted(new TimestampComparator(null)));
    }

    @Test
    void registryVersionsAndBots() {
        Player.clearRegistry();
        ann.setLastSeen(100);
        assertSame(ann, Player.register(ann));
        assertSame(bob, Player.register(bob));
        // Registering is expected to raise the player's last-seen value by one, from 10 to 11.
        assertEquals(11, bob.getLastSeen());
        Player other = new LobbyPlayer("ann", "x", 0, 0, 0);
        Player.register(other);
        // A second player registered under a taken name does not replace the first.
        assertSame(ann, Player.lookup("ann"));
        assertSame(ann, Player.unregister("ann"));
        assertNull(Player.lookup("ann"));
        // Unregister returns the removed player, and returns null once the name is gone.
        assertNull(Player.unregister("ann"));
        Player.clearRegistry();

        ann.setVersion("(12-3-45)");
        assertEquals(List.of(12, 3, 45), List.of(ann.getMajor(), ann.getMinor(), ann.getBuild()));
        ann.setVersion("(7-x-1)");
        // Parsing stops at the first part that is not a number, so minor and build keep their
        // earlier values. getVersion still returns the raw text.
        assertEquals(List.of(7, 3, 45), List.of(ann.getMajor(), ann.getMinor(), ann.getBuild()));
        assertEquals("(7-x-1)", ann.getVersion());

        // The Bot suffix marks a bot only when something precedes it; an empty name is not a bot.
        assertTrue(new LobbyPlayer("chessBot", "", 0, 0, 0).isBot());
        assertFalse(new LobbyPlayer("Bot", "", 0, 0, 0).isBot());
        assertFalse(new LobbyPlayer("", "", 0, 0, 0).isBot());
    }
}
