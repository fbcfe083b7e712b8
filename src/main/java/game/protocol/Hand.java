/*
 * Keeps an ordered list of cards with a sorted flag that HandEvaluator reads so it can skip
 * re-sorting. add clears the flag and sort sets it; every constructor starts it false.
 */
package game.protocol;

import java.util.Collection;
import java.util.Vector;

public class Hand
{

	public Hand()
	{
		cards = new Vector<Card>();
		sorted = false;
	}

	public Hand( Card single )
	{
		this();
		cards.addElement( single );
	}

	public Hand( Collection<Card> community )
	{
		this();
		for( Card card : community )
			cards.addElement( card );
	}

	public void removeAt( int index )
	{
		cards.removeElementAt( index );
	}

	public void remove( Card card )
	{
		cards.remove( card );
	}

	public void add( Card card )
	{
		cards.addElement( card );
		sorted = false;
	}

	@Override
	public String toString()
	{
		StringBuffer result = new StringBuffer();
		for( int i = 0; i < cards.size(); i++ )
			result.append( cards.elementAt( i ).toString() ).append( '\n' );
		return result.toString();
	}

	public int size()
	{
		return cards.size();
	}

	public Card getCard( int index )
	{
		return cards.elementAt( index );
	}

	public void sort()
	{
		sort( true, true );
	}

	/**
	 * Repeats adjacent passes until one pass makes no move. With ascending true, a card that ranks
	 * above its left neighbour is moved in front of it, so higher cards end up first. For example,
	 * Two, King, Five becomes King, Five, Two. Cards that are neither higher nor lower, such as
	 * two aces, keep their relative order.
	 */
	public void sort( boolean ascending, boolean acesHigh )
	{
		boolean unchanged;
		do
		{
			unchanged = true;
			for( int i = 0; i < cards.size() - 1; i++ )
			{
				Card card1 = cards.elementAt( i );
				Card card2 = cards.elementAt( i + 1 );
				if( ascending && card2.isHigherThan( card1, acesHigh ) || !ascending && card2.isLowerThan( card1, acesHigh ) )
				{
					cards.remove( card2 );
					cards.insertElementAt( card2, i );
					unchanged = false;
				}
			}
		}
		while( !unchanged );
		sorted = true;
	}

	public boolean isSorted()
	{
		return sorted;
	}

	/**
	 * An empty hand yields false. Otherwise each card is compared with the first, the scan stops
	 * at the first mismatch, and the two ace ranks count as equal.
	 */
	public boolean allSameRank()
	{
		boolean result = false;
		if( cards.size() > 0 )
		{
			result = true;
			Card first = cards.elementAt( 0 );
			for( int i = 1; i < cards.size() && result; i++ )
				result = first.sameRank( cards.elementAt( i ) );
		}
		return result;
	}

	public boolean allSameSuit()
	{
		boolean result = false;
		if( cards.size() > 0 )
		{
			result = true;
			Card first = cards.elementAt( 0 );
			for( int i = 1; i < cards.size() && result; i++ )
				result = first.sameSuit( cards.elementAt( i ) );
		}
		return result;
	}

	protected Vector<Card> cards;
	protected boolean sorted;

}
