package com.rendabex.sdk;

import android.app.AlertDialog;
import android.os.AsyncTask;

import com.tom.rendabex.apis.Apis;

/**
 * While the charge notice shows, polls the user's profile up to the notice's count, a second
 * apart, until the bean balance changes; then closes the notice.
 */
final class PollTask extends AsyncTask<Object, Object, Object> {
	private final DelayNotice notice;
	private final AlertDialog dialog;

	PollTask(DelayNotice notice, AlertDialog dialog) {
		this.notice = notice;
		this.dialog = dialog;
	}

	@Override
	protected Object doInBackground(Object... params) {
		String before = Apis.MYSELF.beans;
		for (int i = 0; i < notice.count; i++) {
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				return null;
			}
			UserInfo user = Apis.getInstance().getUserService().getProfile();
			if (user != null && !String.valueOf(before).equals(user.beans)) {
				break;
			}
		}
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		dialog.cancel();
	}
}
