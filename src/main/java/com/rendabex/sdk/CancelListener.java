package com.rendabex.sdk;

import android.content.DialogInterface;

/**
 * Runs the close action when the charge notice is closed.
 */
final class CancelListener implements DialogInterface.OnCancelListener {
	private final CloseAction close;

	CancelListener(DelayNotice notice, CloseAction close) {
		this.close = close;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		close.run();
	}
}
