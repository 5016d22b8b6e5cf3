package com.rendabex.sdk;

import android.app.Activity;
import android.content.DialogInterface;

final class SuccessOkListener implements DialogInterface.OnClickListener {
    private RechargeSuccessCallback owner;
	private final String productId;
	private final String extra;
	private final Activity activity;

	SuccessOkListener(RechargeSuccessCallback owner, String productId, String extra, Activity activity) {
	    this.owner = owner;
		this.productId = productId;
		this.extra = extra;
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int n) {
		dialog.dismiss();
		// 啟動戰爭
		owner.owner.owner.service.fightWithCallback(productId, extra, activity);
	}
}
