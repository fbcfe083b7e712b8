package com.belmerex.asset;

/**
 * Interface for returning game information
 */
public interface GameInfoLookup {

	/**
	 * Find game information record
	 *
	 * @param gameId the game identifier
	 * @return the GameInfo record for this game
	 */
	GameInfo findGameInfo(String gameId);
}
