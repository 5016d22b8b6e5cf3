/*
 * Shows a success dialog when the query succeeds. Its single button goes to
 * ActivationConfirmListener, which dismisses the dialog, stores the activation flag and calls
 * GameHallServiceImpl.onActivated with this core and activity.
 */
package com.rendabex.sdk;

import android.app.Activity;
import android.app.AlertDialog;

final class ActivationSuccessCallback implements QueryCallback {
    final GameHallServiceImpl core;
	private final Activity activity;

	ActivationSuccessCallback(GameHallServiceImpl core, Activity activity) {
	    this.core = core;
		this.activity = activity;
	}

	@Override
	public final void onSuccess() {
		AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(
				"\u6210\u529F").setMessage("\u53D1\u9001\u6FC0\u6D3B\u77ED\u4FE1\u6210\u529F!")
				.create();
		dialog.setButton("\u786E\u5B9A", new ActivationConfirmListener(this, activity));
		dialog.show();
	}
}
