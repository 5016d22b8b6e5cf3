package com.rendabex.sdk;

import android.content.DialogInterface;
import android.os.AsyncTask;

/**
 * Cancelling the progress dialog cancels its task when the operation allows it.
 */
final class ProgressCancelListener implements DialogInterface.OnCancelListener {
	private final boolean opCancel;
	private final AsyncTask task;

	ProgressCancelListener(GameHallServiceImpl core, boolean opCancel, AsyncTask task) {
		this.opCancel = opCancel;
		this.task = task;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		if (opCancel) {
			task.cancel(true);
		}
	}
}
