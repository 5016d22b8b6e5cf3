/*
 * Confirm button of the recharge-success dialog. It dismisses the dialog and starts the fight with
 * the challengerId and battleId carried from ChargeResultHandler.
 */
package com.rendabex.sdk;

import android.app.Activity;
import android.content.DialogInterface;

final class SuccessOkListener implements DialogInterface.OnClickListener {
    private RechargeSuccessCallback owner;
	private final String challengerId;
	private final String battleId;
	private final Activity activity;

	SuccessOkListener(RechargeSuccessCallback owner, String challengerId, String battleId, Activity activity) {
	    this.owner = owner;
		this.challengerId = challengerId;
		this.battleId = battleId;
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int n) {
		// The service is reached through three owner links: RechargeSuccessCallback, then
		// RechargeClickListener, then ChargeResultHandler.
		dialog.dismiss();
		// 啟動戰爭
		owner.owner.owner.service.fightWithCallback(challengerId, battleId, activity);
	}
}
