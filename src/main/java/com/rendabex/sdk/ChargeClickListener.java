package com.rendabex.sdk;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.tom.rendabex.apis.Apis;

/**
 * Confirm button of a charge dialog: sends count SMS of type mId behind a progress dialog; once
 * they are reported sent, the dialog's QueryCallback runs.
 */
final class ChargeClickListener implements DialogInterface.OnClickListener, PayCallback {
	private final Activity activity;
	private final String progressText;
	private final int count;
	private final int mId;
	private final QueryCallback extraProcessor;
	private ProgressDialog progress;

	ChargeClickListener(GameHallServiceImpl core, Activity activity, String progressText, int count, int mId,
			boolean bDirect, QueryCallback extraProcessor, QueryCallback afterProcessor) {
		this.activity = activity;
		this.progressText = progressText;
		this.count = count;
		this.mId = mId;
		this.extraProcessor = extraProcessor;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		progress = ProgressDialog.show(activity, null, progressText, true, true);
		Apis.getInstance().getChargeService().sendSms(activity, mId, count, this);
	}

	@Override
	public final void onChargeSuccess() {
		progress.dismiss();
		if (extraProcessor != null) {
			extraProcessor.onSuccess();
		}
	}
}
