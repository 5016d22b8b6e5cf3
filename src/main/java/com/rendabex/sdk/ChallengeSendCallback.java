package com.rendabex.sdk;

import android.app.Activity;

/**
 * After a challenge is sent: on success the caller's callback runs and the battle's game starts;
 * otherwise the reply's message is shown.
 */
final class ChallengeSendCallback implements ResultCallback {
	private final GameHallServiceImpl core;
	private final Activity activity;
	private final Callback callback;

	ChallengeSendCallback(GameHallServiceImpl core, Activity activity, Callback callback) {
		this.core = core;
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public final void onResult(Object result) {
		BattleConstants sent = (BattleConstants) result;
		if (sent.success) {
			core.finishAndStart(activity, sent.detail.battleId, callback);
		} else {
			core.showMessage(activity, "注意", sent.message);
		}
	}
}
