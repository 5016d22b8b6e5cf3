package com.rendabex.sdk;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Runs a ResultTask in the background, then closes the progress dialog and hands the result to
 * the callback.
 */
final class ProgressTask extends PageLoadTask {
	private final ProgressDialog dialog;

	ProgressTask(GameHallServiceImpl core, ResultTask task, Context context, ProgressDialog dialog,
			ResultCallback callback) {
		super(null, task, callback);
		this.dialog = dialog;
	}

	@Override
	protected void onPostExecute(Object result) {
		dialog.dismiss();
		super.onPostExecute(result);
	}
}
