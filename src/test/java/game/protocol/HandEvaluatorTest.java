/*
 * Checks HandEvaluator's rank of whole hands and its single-pattern checks, plus Hand sorting and
 * its same-rank and same-suit tests. The hand helper turns short card codes into Card objects, so
 * each case reads as a hand.
 */
package game.protocol;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class HandEvaluatorTest {

    private final HandEvaluator evaluator = HandEvaluator.getInstance();

    /** Cards given as rank and suit letters, e.g. "AS KS QS JS TS". */
    private static Hand hand(String cards) {
        Hand hand = new Hand();
        for (String card : cards.split(" ")) {
            // The rank letters run in the same order as Rank's constants, ace first, so the index
            // is the ordinal. Suits run C, S, H, D. An unknown letter gives -1 and an
            // ArrayIndexOutOfBoundsException.
            Rank rank = Rank.values()["A23456789TJQK".indexOf(card.charAt(0))];
            Suit suit = Suit.values()["CSHD".indexOf(card.charAt(1))];
            hand.add(new Card(suit, rank));
        }
        return hand;
    }

    @Test
    void evaluateGivesTheBestRank() {
        // The cards are deliberately out of order, so evaluate must not depend on input order.
        assertEquals(HandRank.ROYAL_FLUSH, evaluator.evaluate(hand("TS AS QS KS JS")));
        assertEquals(HandRank.STRAIGHT_FLUSH, evaluator.evaluate(hand("9H KH QH JH TH")));
        assertEquals(HandRank.FOUR_OF_A_KIND, evaluator.evaluate(hand("7C 7S 7H 7D 2C")));
        assertEquals(HandRank.FULL_HOUSE, evaluator.evaluate(hand("5C 9S 5H 9D 5D")));
        assertEquals(HandRank.FLUSH, evaluator.evaluate(hand("2D 9D 5D JD KD")));
        // Ten to ace counts as a straight, so the ace ranks high here.
        assertEquals(HandRank.STRAIGHT, evaluator.evaluate(hand("TC AS QH KD JC")));
        assertEquals(HandRank.THREE_OF_A_KIND, evaluator.evaluate(hand("7C 2S 7H 9D 7D")));
        assertEquals(HandRank.TWO_PAIR, evaluator.evaluate(hand("7C 2S 7H 2D KD")));
        assertEquals(HandRank.ONE_PAIR, evaluator.evaluate(hand("AC 2S AH 9D KD")));
        assertEquals(HandRank.NOTHING, evaluator.evaluate(hand("AC 2S 6H 9D KD")));
    }

    @Test
    void straightNeedsFiveRanksInSequence() {
        assertTrue(evaluator.isStraight(hand("6C 3S 5H 4D 7D")));
        assertTrue(evaluator.isStraight(hand("AC KS QH JD TD")));
        assertFalse(evaluator.isStraight(hand("6C 3S 5H 4D 8D")));
        // A run that wraps from king through ace to four is not a straight.
        assertFalse(evaluator.isStraight(hand("KC AS 2H 3D 4D")));
    }

    @Test
    void royalFlushIsOnlyTheAceHighStraightFlush() {
        assertTrue(evaluator.isRoyalFlush(hand("AH KH QH JH TH")));
        assertFalse(evaluator.isRoyalFlush(hand("AH KH QH JH 9H")));
        assertFalse(evaluator.isRoyalFlush(hand("KH QH JH TH 9H")));
        // One card of another suit stops a royal flush even with the right ranks.
        assertFalse(evaluator.isRoyalFlush(hand("AH KH QH JH TS")));
    }

    @Test
    void fullHouseNeedsThreeAndTwo() {
        assertTrue(evaluator.isFullHouse(hand("KC 2S KH 2D KD")));
        assertFalse(evaluator.isFullHouse(hand("KC 2S KH 3D KD")));
        assertFalse(evaluator.isFullHouse(hand("KC 2S KH 2D 3D")));
        // Four kings is not a full house, so the three and the two must be exact.
        assertFalse(evaluator.isFullHouse(hand("KC KS KH KD 2D")));
    }

    @Test
    void pairsAndSetsCountAcesAsOneRank() {
        assertTrue(evaluator.isFourOfAKind(hand("AC AS AH AD 2D")));
        assertFalse(evaluator.isThreeOfAKind(hand("AC AS AH AD 2D")));
        // Three fives count as one pair, not more.
        assertEquals(1, evaluator.countPairs(hand("5C 5S 5H 9D 2D")));
        assertTrue(evaluator.isOnePair(hand("5C 5S 8H 9D 2D")));
        assertFalse(evaluator.isTwoPair(hand("5C 5S 8H 9D 2D")));
        assertTrue(evaluator.isFlush(hand("5C 6C")));
        // Two cards of one suit count as a flush, while an empty hand does not.
        assertFalse(evaluator.isFlush(new Hand()));
    }

    @Test
    void sortPutsHigherCardsFirstWithAcesHigh() {
        Hand hand = hand("3C AS KH");
        hand.sort();
        // sort() orders high to low with the ace above the king.
        assertEquals("Ace of Spades\nKing of Hearts\nThree of Clubs\n", hand.toString());
        hand.sort(false, false);
        // sort(false, false) gives ace, three, king: ascending with the ace ranked low.
        assertEquals("Ace of Spades\nThree of Clubs\nKing of Hearts\n", hand.toString());
        assertTrue(hand("5C 5S").allSameRank());
        assertFalse(hand("5C 6S").allSameSuit());
    }
}
