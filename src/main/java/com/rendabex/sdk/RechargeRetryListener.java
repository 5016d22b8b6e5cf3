/*
 * Runs once the recharge SMS are reported sent. It dismisses the insufficient-balance prompt
 * first, then uploads the score through the core service. The activity, score and game code it
 * uses were captured when the listener was built.
 */
package com.rendabex.sdk;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Runs once the recharge SMS are sent: closes the insufficient-balance prompt and uploads the
 * score.
 */
final class RechargeRetryListener implements QueryCallback {
	private final RechargeAndSubmitListener owner;
	private final Activity activity;
	private final int score;
	private final String gameCode;
	private final DialogInterface prompt;

	RechargeRetryListener(RechargeAndSubmitListener owner, Activity activity, int score, String gameCode,
			DialogInterface prompt) {
		this.owner = owner;
		this.activity = activity;
		this.score = score;
		this.gameCode = gameCode;
		this.prompt = prompt;
	}

	@Override
	public final void onSuccess() {
		prompt.dismiss();
		// owner.owner.owner walks back from the recharge listener to the object that holds core;
		// the upload reuses the score and game code saved in this listener.
		owner.owner.owner.core.uploadScore(activity, score, gameCode);
	}
}
