package game.protocol;

/**
 * The rank of a poker hand, lowest first.
 */
public enum HandRank
{
	NOTHING, ONE_PAIR, TWO_PAIR, THREE_OF_A_KIND, STRAIGHT, FLUSH, FULL_HOUSE, FOUR_OF_A_KIND, STRAIGHT_FLUSH, ROYAL_FLUSH
}
