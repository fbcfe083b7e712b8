/*
 * Represents a card as a suit and rank pair, with name lookup by enum ordinal and rank comparisons
 * that treat the two ace ranks as one. The comparisons take an acesHigh flag. With it, an ace
 * beats every non-ace; without it, every non-ace beats an ace; two aces never outrank each other.
 */
package game.protocol;

/**
 * A playing card made of a suit and a rank.
 */
public class Card
{

	public static final String[] SUITS
			= {"Clubs", "Spades", "Hearts", "Diamonds"};
	public static final String[] RANKS
			= {"Ace", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine", "Ten", "Jack", "Queen", "King", "Ace", "Joker"};

	public Card( Suit suit, Rank rank )
	{
		this.suit = suit;
		this.rank = rank;
	}

	public Card( Card card )
	{
		this.suit = card.getSuit();
		this.rank = card.getRank();
	}

	/**
	 * Indexes SUITS by the suit's ordinal, so the array must stay in the enum's declaration order.
	 */
	public static String suitName( Card card )
	{
		return SUITS[card.getSuit().ordinal()];
	}

	public static String rankName( Card card )
	{
		return RANKS[card.getRank().ordinal()];
	}

	@Override
	public String toString()
	{
		return rankName( this ) + " of " + suitName( this );
	}

	public Suit getSuit()
	{
		return suit;
	}

	public Rank getRank()
	{
		return rank;
	}

	public boolean equalsCard( Card card )
	{
		return rank == card.getRank() && suit == card.getSuit();
	}

	public boolean sameSuit( Card card )
	{
		return suit == card.getSuit();
	}

	public boolean isAce()
	{
		return rank == Rank.ACE_HIGH || rank == Rank.ACE_LOW;
	}

	public boolean sameRank( Card card )
	{
		// ACE_HIGH and ACE_LOW match each other here, although equalsCard tells them apart.
		return rank == card.getRank() || this.isAce() && card.isAce();
	}

	public boolean isHigherThan( Card card, boolean acesHigh )
	{
		boolean higher = false;
		// Example with acesHigh true: Ace against King gives true, King against Ace gives false,
		// and Ace against Ace gives false.
		if( isAce() || card.isAce() )
			higher = acesHigh && this.isAce() && !card.isAce() || !acesHigh && card.isAce() && !this.isAce();
		else
			higher = rank.ordinal() > card.getRank().ordinal();
		return higher;
	}

	public boolean isLowerThan( Card card, boolean acesHigh )
	{
		boolean lower = false;
		if( isAce() || card.isAce() )
			lower = acesHigh && !this.isAce() && card.isAce() || !acesHigh && this.isAce() && !card.isAce();
		else
			lower = rank.ordinal() < card.getRank().ordinal();
		return lower;
	}

	final Suit suit;
	final Rank rank;

}
