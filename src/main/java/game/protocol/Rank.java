package game.protocol;

/**
 * Card ranks, in the order of Card.RANKS.
 */
public enum Rank
{
	ACE_LOW, TWO, THREE, FOUR, FIVE, SIX, SEVEN, EIGHT, NINE, TEN, JACK, QUEEN, KING, ACE_HIGH, JOKER;

	public static Rank[] all()
	{
		return values();
	}
}
