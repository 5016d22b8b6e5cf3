/*
 * Recharge button of the pre-fight insufficient-balance prompt. It dismisses that prompt and opens
 * the service's charge dialog for result.smsCount messages, with a RechargeSuccessCallback that
 * carries challengerId and battleId on to start the fight.
 */
package com.rendabex.sdk;

import android.app.Activity;
import android.content.DialogInterface;

final class RechargeClickListener implements DialogInterface.OnClickListener {
    /**
     * Package-visible because RechargeSuccessCallback and SuccessOkListener reach the service
     * through chains of owner fields.
     */
    final ChargeResultHandler owner;
	private final Activity activity;
	private final OperationResult result;
	private final String challengerId;
	private final String battleId;

	RechargeClickListener(ChargeResultHandler owner, Activity activity, OperationResult result, String challengerId, String battleId) {
	    this.owner = owner;
		this.activity = activity;
		this.result = result;
		this.challengerId = challengerId;
		this.battleId = battleId;
	}

	@Override
	public final void onClick(DialogInterface dialog, int n) {
		dialog.dismiss();
		owner.service.showChargeDialog(activity, "\u6b63\u5728\u5145\u503c...", 1,
		        result.smsCount,
		        new RechargeSuccessCallback(this, activity, challengerId, battleId), null, result.isSuccess());
	}
}
