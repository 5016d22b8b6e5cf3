package com.tom.rendabex.apis;

import android.app.Activity;

/**
 * The hook through which the game reports its score when a game ends.
 */
public interface CpInvokeOnGameEnd {
	void submitScore(Activity activity, int score, String extra);
}
