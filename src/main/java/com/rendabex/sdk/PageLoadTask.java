package com.rendabex.sdk;

import android.os.AsyncTask;

/**
 * Loads a page's data in the background and hands it to the callback.
 */
class PageLoadTask extends AsyncTask<Object, Object, Object> {
	private final ResultTask task;
	private final ResultCallback callback;

	PageLoadTask(BasePage page, ResultTask task, ResultCallback callback) {
		this.task = task;
		this.callback = callback;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return task.load();
	}

	@Override
	protected void onPostExecute(Object result) {
		callback.onResult(result);
	}
}
