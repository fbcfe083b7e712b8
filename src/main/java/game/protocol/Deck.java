/*
 * Holds an array of distinct cards drawn at random from every suit and every rank other than
 * ACE_HIGH and JOKER, and deals them out in array order. The dealt counter splits the array: slots
 * below it are already dealt, and shuffle only swaps slots at or above it, so dealt cards are
 * never disturbed. The constructor sizes and fills the array before any shuffle or deal. main
 * deals a five-card hand and prints the HandEvaluator results for it.
 */
package game.protocol;

import java.util.Random;
import java.util.Vector;

public class Deck
{
	public static final int SUIT_COUNT = 4;
	public static final int RANK_COUNT = 14;
	public static final int CARD_COUNT = 52;
	public static final int SHUFFLE_ROUNDS = 100;
	protected static Card[][] cardTable;

	protected static void buildCardTable()
	{
		if( cardTable == null )
		{
			cardTable = new Card[SUIT_COUNT][RANK_COUNT];

			for( Suit suit : Suit.all() )
				for( Rank rank : Rank.all() )
					if( rank != Rank.ACE_HIGH && rank != Rank.JOKER )
						cardTable[suit.ordinal()][rank.ordinal()] = new Card( suit, rank );
		}
	}

	public Deck()
	{
		this( CARD_COUNT ); // standard deck
	}

	/**
	 * Accepts 1 to CARD_COUNT cards; any other count skips creating and filling the array.
	 */
	public Deck( int numCards )
	{
		// numCards must be less than or equal to CARD_COUNT

		if( cardTable == null )
			buildCardTable();

		dealt = 0;
		random = new Random();

		if( numCards > 0 && numCards <= CARD_COUNT )
		{
			cards = new Card[numCards];
			fill( numCards );
		}
	}

	protected void fill( int numCards )
	{
		if( numCards > 0 && numCards <= CARD_COUNT )
		{
			// Fresh Card objects are built for each fill, and each one is removed from temp once
			// picked, so each suit/rank pair appears at most once in the deck.
			Vector<Card> temp = new Vector<Card>();
			int lastIndex = numCards;

			// build all cards into temp vector (excluding ACE_HIGH and JOKER cards)
			for( Suit suit : Suit.all() )
				for( Rank rank : Rank.all() )
					if( rank != Rank.ACE_HIGH && rank != Rank.JOKER )
						temp.addElement( new Card( suit, rank ) );

			// randomly pull out cards and store them into dealable deck array
			do
			{
				// The pick is bounded by the cards still in temp, and the pre-decrement names the
				// slot written. With numCards 5, the first draw takes temp index 0..51 into
				// cards[4] and the last takes index 0..47 into cards[0].
				int index = Math.abs( random.nextInt( temp.size() ) );
				cards[--lastIndex] = temp.elementAt( index );
				temp.remove( index );
			}
			while( lastIndex > 0 );
		}
	}

	@Override
	public String toString()
	{
		StringBuffer result = new StringBuffer();
		for( int i = 0; i < cards.length; i++ )
			result.append( cards[i].toString() ).append( '\n' );
		return result.toString();
	}

	public int remaining()
	{
		return cards.length - dealt;
	}

	public void shuffle()
	{
		shuffle( SHUFFLE_ROUNDS );
	}

	public void shuffle( int shuffleRounds )
	{
		for( int i = 0; i < shuffleRounds; i++ )
		{
			// Both picks land in dealt..length-1 and may coincide, which makes that round a no-op.
			// At least one undealt card is needed, since Random.nextInt rejects a bound of 0.
			int swapA = Math.abs( random.nextInt( remaining() ) ) + dealt;
			int swapB = Math.abs( random.nextInt( remaining() ) ) + dealt;

			Card temp = cards[swapA];
			cards[swapA] = cards[swapB];
			cards[swapB] = temp;
		}
	}

	public Card deal()
	{
		Card result = null;
		// Returns null once every card has been dealt, rather than throwing.
		if( dealt < cards.length )
			result = cards[dealt++];
		return result;
	}

	public static void main( String[] args )
	{
		Deck deck = new Deck();
		System.out.println( "# cards: " + deck.remaining() );

		Hand hand = new Hand();
		// A full 52-card deck always has five cards to deal here, so no null enters the hand.
		for( int i = 0; i < 5; i++ )
			hand.add( deck.deal() );
		hand.sort();
		System.out.println( "Hand: " + hand );
		System.out.println( "One Pair: " + HandEvaluator.getInstance().isOnePair( hand ) );
		System.out.println( "Two Pair: " + HandEvaluator.getInstance().isTwoPair( hand ) );
		System.out.println( "Three of kind: " + HandEvaluator.getInstance().isThreeOfAKind( hand ) );
		System.out.println( "Four of kind: " + HandEvaluator.getInstance().isFourOfAKind( hand ) );
		System.out.println( "Full house: " + HandEvaluator.getInstance().isFullHouse( hand ) );
		System.out.println( "Straight: " + HandEvaluator.getInstance().isStraight( hand ) );
		System.out.println( "Flush: " + HandEvaluator.getInstance().isFlush( hand ) );
		System.out.println( "Royal Flush: " + HandEvaluator.getInstance().isRoyalFlush( hand ) );

		HandEvaluator.getInstance().demo();
	}


	protected Card[] cards;
	protected int dealt;
	protected final Random random;
}
