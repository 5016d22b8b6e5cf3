package com.rendabex.sdk;

import android.app.Activity;

/**
 * Hands the started battle to the service, which starts the game.
 */
final class FightCallback implements ResultCallback {
	private final GameHallServiceImpl core;
	private final Activity activity;
	private final String battleId;

	FightCallback(GameHallServiceImpl core, Activity activity, String battleId) {
		this.core = core;
		this.activity = activity;
		this.battleId = battleId;
	}

	@Override
	public final void onResult(Object result) {
		core.handleGameInfo(activity, (GameInfo) result, battleId);
	}
}
