package com.tom.rendabex.apis;

/**
 * Implemented by the game: the SDK calls it to start a game, handing the hook for its score.
 */
public interface GameListener {
	void onStartGame(CpInvokeOnGameEnd onGameEnd);
}
