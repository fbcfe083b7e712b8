package com.belmerex.asset;

/**
 * Interface for returning game information
 */
public interface GameInfoLookup {

	/**
	 * Find game information record
	 *
	 * @param serialString the game's serial string, as GameInfo.create receives it
	 * @return the GameInfo record for this game
	 */
	GameInfo findGameInfo(String serialString);
}
