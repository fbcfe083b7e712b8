/*
 * Checks that a Deck deals every card once and then null, and that small decks are drawn at random
 * from all suits. It also checks that shuffling leaves already dealt cards where they are.
 */
package game.protocol;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

class DeckTest {

    @Test
    void fullDeckDealsEveryCardOnceThenNull() {
        Deck deck = new Deck();
        deck.shuffle();
        Set<String> seen = new HashSet<String>();
        for (int i = 0; i < Deck.CARD_COUNT; i++) {
            // Set.add returns false on a repeat, so each of the CARD_COUNT cards must be new. The
            // deck is then empty and further deals return null.
            assertTrue(seen.add(deck.deal().toString()));
        }
        assertEquals(0, deck.remaining());
        assertNull(deck.deal());
        assertTrue(seen.contains("Ace of Diamonds") && seen.contains("King of Clubs"));
    }

    @Test
    void shortDecksDrawFromTheWholeDeck() {
        Set<String> hands = new HashSet<String>();
        Set<String> cards = new HashSet<String>();
        for (int i = 0; i < 20; i++) {
            Deck deck = new Deck(5);
            hands.add(deck.toString());
            for (int k = 0; k < 5; k++) {
                cards.add(deck.deal().toString());
            }
            assertNull(deck.deal());
        }
        // With 20 five-card decks, more than one distinct hand and at least one non-Clubs card
        // show the cards are not simply the front of an ordered deck.
        assertTrue(hands.size() > 1);
        assertTrue(cards.stream().anyMatch(card -> !card.endsWith("Clubs")));
    }

    @Test
    void shuffleLeavesDealtCardsInPlace() {
        Deck deck = new Deck(10);
        Card first = deck.deal();
        deck.shuffle(500);
        // Slot 0 holds the dealt card after shuffle(500), so only the undealt part is shuffled.
        // The test reads cards directly from the same package.
        assertSame(first, deck.cards[0]);
        assertEquals(9, deck.remaining());
    }
}
