package com.rendabex.sdk;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Runs after the recharge SMS is sent. It shows a non-cancelable confirmation whose only button
 * starts the fight with the same challengerId and battleId.
 */
final class RechargeSuccessCallback implements QueryCallback {
    final RechargeClickListener owner;
	private final Activity activity;
	private final String challengerId;
	private final String battleId;

	RechargeSuccessCallback(RechargeClickListener owner, Activity activity, String challengerId, String battleId) {
	    this.owner = owner;
		this.activity = activity;
		this.challengerId = challengerId;
		this.battleId = battleId;
	}

	@Override
	public final void onSuccess() {
		AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("\u6210\u529F")
		        .setMessage(			                "\u53D1\u9001\u5145\u503C\u77ED\u4FE1\u6210\u529F!").create();
		dialog.setButton("\u786E\u5B9A", new SuccessOkListener(this, challengerId, battleId, activity));
		dialog.setCancelable(false);
		dialog.show();
	}

}
