package game.protocol;

/**
 * The rank of a poker hand, lowest first.
 */
public enum HandRank
{
	NOTHING
}
