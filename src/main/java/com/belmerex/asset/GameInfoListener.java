/*
 * Callback interface whose single method receives a GameInfo record.
 */
package com.belmerex.asset;

public interface GameInfoListener {

	void onGameInfo(GameInfo gameInfo);
}
