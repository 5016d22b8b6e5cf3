/*
 * Recharge button of the insufficient-balance dialog that appears before a score upload. It opens
 * the service's charge dialog for result.smsCount messages and passes the score, gameCode and
 * still-open dialog to RechargeRetryListener.
 */
package com.rendabex.sdk;

import android.app.Activity;
import android.content.DialogInterface;

final class RechargeAndSubmitListener implements DialogInterface.OnClickListener {
    SubmitScoreClickListener owner;
    private final Activity activity;
	private final OperationResult result;
	private final int score;
	private final String gameCode;

	RechargeAndSubmitListener(SubmitScoreClickListener owner, Activity activity, OperationResult result, int score, String gameCode) {
	    this.owner = owner;
		this.activity = activity;
		this.result = result;
		this.score = score;
		this.gameCode = gameCode;
	}

	@Override
	public final void onClick(DialogInterface dialog, int n) {
		// Reaches the service through owner.owner.core and, unlike RechargeClickListener, does not
		// dismiss the dialog first.
		owner.owner.core.showChargeDialog(activity, "\u6b63\u5728\u5145\u503c...", 1, result.smsCount,
				new RechargeRetryListener(this, activity, score, gameCode, dialog),
				null, result.isSuccess());
	}
}
