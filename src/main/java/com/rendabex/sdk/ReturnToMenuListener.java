package com.rendabex.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * Closes the game-over dialog and starts the RendaBex activity.
 */
final class ReturnToMenuListener implements DialogInterface.OnClickListener {
	private final AlertDialog dialog;
	private final Activity activity;

    ReturnToMenuListener(GameOverDialogCallback owner, AlertDialog dialog,
            Activity activity) {
		this.dialog = dialog;
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog2, int n) {
		// 回到大厅
		dialog.cancel(); // 取消

		Intent intent = new Intent(activity, 
				com.tom.rendabex.RendaBex.class);
		// The current activity is not finished, so it stays on the back stack under RendaBex.
		activity.startActivity(intent);
	}
}
