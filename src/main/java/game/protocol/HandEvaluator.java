/*
 * Classifies a hand into a HandRank through a shared singleton. evaluate tries the categories from
 * strongest to weakest and keeps the first match, which matters because the weaker tests also pass
 * on some stronger hands. Most tests first sort the caller's hand in place, highest card first, so
 * cards of equal rank sit next to each other and neighbours can be compared.
 */
package game.protocol;

import java.util.Random;

public class HandEvaluator
{
	protected static HandEvaluator INSTANCE = new HandEvaluator();

	public static final HandEvaluator getInstance()
	{
		return INSTANCE;
	}

	public HandRank evaluate( Hand hand )
	{
		HandRank result = HandRank.NOTHING;
		// The order matters: countPairs also reports a four of a kind as two pairs, so
		// isFourOfAKind must run before isTwoPair.
		if( isRoyalFlush( hand ) )
			result = HandRank.ROYAL_FLUSH;
		else if( isStraight( hand ) && isFlush( hand ) )
			result = HandRank.STRAIGHT_FLUSH;
		else if( isFourOfAKind( hand ) )
			result = HandRank.FOUR_OF_A_KIND;
		else if( isFullHouse( hand ) )
			result = HandRank.FULL_HOUSE;
		else if( isFlush( hand ) )
			result = HandRank.FLUSH;
		else if( isStraight( hand ) )
			result = HandRank.STRAIGHT;
		else if( isThreeOfAKind( hand ) )
			result = HandRank.THREE_OF_A_KIND;
		else if( isTwoPair( hand ) )
			result = HandRank.TWO_PAIR;
		else if( isOnePair( hand ) )
			result = HandRank.ONE_PAIR;
		return result;
	}

	public boolean isStraight( Hand hand )
	{
		boolean result = true;
		if( !hand.isSorted() )
			hand.sort();
		int currentRank = -1;
		for( int i = 0; i < hand.size() && result; i++ )
		{
			Card nextCard = hand.getCard( i );
			// The sort puts higher cards first, so each rank ordinal must be exactly one below the
			// one before, an ace counting above the King; empty and one-card hands pass.
			int rank = nextCard.isAce() ? Rank.ACE_HIGH.ordinal() : nextCard.getRank().ordinal();
			if( currentRank >= 0 ) // skip first card
				result = rank == currentRank - 1;
			currentRank = rank;
		}
		return result;
	}

	public boolean isFlush( Hand hand )
	{
		return hand.allSameSuit();
	}

	public boolean isRoyalFlush( Hand hand )
	{
		boolean result = isFlush( hand );
		if( result && !hand.isSorted() ) // only sorted when every card is the same suit
			hand.sort();
		return result && isStraight( hand ) && hand.getCard( 0 ).isAce();
	}

	public int countPairs( Hand hand )
	{
		if( !hand.isSorted() )
			hand.sort();
		int result = 0;
		// Each match counts one pair and skips the partner card. Seven, Seven, Seven, Seven, Two
		// gives pairs at indices 0-1 and 2-3, so the result is 2. Seven, Seven, Seven, Two, Three
		// gives 1.
		for( int i = 0; i < hand.size() - 1; i++ )
		{
			if( hand.getCard( i ).sameRank( hand.getCard( i + 1 ) ) )
			{
				result++;
				i++;
			}
		}
		return result;
	}

	public boolean isOnePair( Hand hand )
	{
		return 1 == countPairs( hand );
	}

	public boolean isTwoPair( Hand hand )
	{
		return 2 == countPairs( hand );
	}

	public boolean isThreeOfAKind( Hand hand )
	{
		boolean result = false;
		if( !hand.isSorted() )
			hand.sort();

		// first card
		int firstCounter = 1;
		int secondCounter = 0;
		int thirdCounter = 0;
		int misses = 0;
		Card firstCard = hand.getCard( 0 );
		Card secondCard = null;
		Card thirdCard = null;
		// Tracks up to three distinct ranks and stops at the first card of a fourth rank. Only a
		// count of exactly three passes, so four equal cards do not. getCard(0) needs a non-empty
		// hand.
		for( int index = 1; index < hand.size() && misses < 1; index++ ) // evaluate remaining cards
		{
			Card nextCard = hand.getCard( index );
			if( nextCard.sameRank( firstCard ) )
				firstCounter++;
			else
			{
				if( secondCard == null )
				{
					secondCard = nextCard;
					secondCounter++;
				}
				else if( nextCard.sameRank( secondCard ) )
					secondCounter++;
				else if( thirdCard == null )
				{
					thirdCard = nextCard;
					thirdCounter++;
				}
				else if( nextCard.sameRank( thirdCard ) )
					thirdCounter++;
				else
					misses++;
			}
		}
		result = 3 == firstCounter || 3 == secondCounter || 3 == thirdCounter;
		return result;
	}

	public boolean isFourOfAKind( Hand hand )
	{
		boolean result = false;
		if( !hand.isSorted() )
			hand.sort();

		// first card
		int firstCounter = 1;
		int secondCounter = 0;
		int misses = 0;
		Card firstCard = hand.getCard( 0 );
		Card secondCard = null;
		// Only two ranks are tracked, and the scan stops at the first card of a third rank. With
		// five cards, a four of a kind leaves room for just one other rank.
		for( int index = 1; index < hand.size() && misses < 1; index++ ) // evaluate remaining cards
		{
			Card nextCard = hand.getCard( index );
			if( nextCard.sameRank( firstCard ) )
				firstCounter++;
			else
			{
				if( secondCard == null )
				{
					secondCard = nextCard;
					secondCounter++;
				}
				else if( nextCard.sameRank( secondCard ) )
					secondCounter++;
				else
					misses++;
			}
		}
		result = 4 == firstCounter || 4 == secondCounter;
		return result;
	}

	public boolean isFullHouse( Hand hand )
	{
		boolean result = false;
		if( !hand.isSorted() )
			hand.sort();
		// Three of one rank, and countPairs counts them as one pair beside the other rank's pair.
		result = isThreeOfAKind( hand ) && 2 == countPairs( hand );
		return result;
	}

	public void demo()
	{
		Hand hand = new Hand();
		Random random = new Random();
		// The suit index is drawn below DIAMOND's ordinal, and all five cards share that suit, so
		// the printed flush test comes out true. Ranks may repeat.
		int suitIndex = Math.abs( random.nextInt( Suit.DIAMOND.ordinal() ) );
		Suit suit = Suit.all()[suitIndex];
		for( int i = 0; i < 5; i++ )
		{
			// only ranks ordered before ACE_HIGH are drawn
			int rankIndex = Math.abs( random.nextInt( Rank.ACE_HIGH.ordinal() ) );
			Rank rank = Rank.all()[rankIndex];
			hand.add( new Card( suit, rank ) );
		}
		System.out.println( "\nHand: " + hand );
		System.out.println( "Flush: " + isFlush( hand ) );
	}

}
