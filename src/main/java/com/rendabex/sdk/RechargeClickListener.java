package com.rendabex.sdk;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Recharge button of the prompt. It dismisses the prompt and opens the charge dialog for
 * result.smsCount messages; success continues to the fight.
 */
final class RechargeClickListener implements DialogInterface.OnClickListener {
    final ChargeResultHandler owner;
	private final Activity activity;
	private final OperationResult result;
	private final String productId;
	private final String extra;

	RechargeClickListener(ChargeResultHandler owner, Activity activity, OperationResult result, String productId, String extra) {
	    this.owner = owner;
		this.activity = activity;
		this.result = result;
		this.productId = productId;
		this.extra = extra;
	}

	@Override
	public final void onClick(DialogInterface dialog, int n) {
		dialog.dismiss();
		owner.service.showChargeDialog(activity, "\u6b63\u5728\u5145\u503c...", 1,
		        result.smsCount,
		        new RechargeSuccessCallback(this, activity, productId, extra), null, result.isSuccess());
	}
}
