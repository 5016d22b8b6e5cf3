package com.rendabex.sdk;

import android.app.Activity;

import com.tom.rendabex.apis.CpInvokeOnGameEnd;

/**
 * Game-end hook of a challenge the user sent: uploads the score for that battle.
 */
final class ChallengeStartListener implements CpInvokeOnGameEnd {
	private final GameHallServiceImpl core;
	private final String battleId;

	ChallengeStartListener(GameHallServiceImpl core, String battleId) {
		this.core = core;
		this.battleId = battleId;
	}

	@Override
	public final void submitScore(Activity activity, int score, String extra) {
		core.uploadScore(activity, score, battleId);
	}
}
