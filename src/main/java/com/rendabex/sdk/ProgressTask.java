package com.rendabex.sdk;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

/**
 * Runs a ResultTask in the background, then closes the progress dialog and hands the result to
 * the callback.
 */
final class ProgressTask extends AsyncTask<Object, Object, Object> {
	private final ResultTask task;
	private final ProgressDialog dialog;
	private final ResultCallback callback;

	ProgressTask(GameHallServiceImpl core, ResultTask task, Context context, ProgressDialog dialog,
			ResultCallback callback) {
		this.task = task;
		this.dialog = dialog;
		this.callback = callback;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return task.load();
	}

	@Override
	protected void onPostExecute(Object result) {
		dialog.dismiss();
		callback.onResult(result);
	}
}
