package game.protocol;

/**
 * Card suits, in the order of Card.SUITS.
 */
public enum Suit
{
	CLUB, SPADE, HEART, DIAMOND;

	public static Suit[] all()
	{
		return values();
	}
}
