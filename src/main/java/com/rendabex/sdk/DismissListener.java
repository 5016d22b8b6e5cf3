/*
 * Button listener that cancels the dialog it was pressed on; the owner argument is accepted but
 * not stored.
 */
package com.rendabex.sdk;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener {
    DismissListener(ScoreResultCallback owner) {}

	@Override
	public final void onClick(DialogInterface dialog, int n) {
		dialog.cancel();// 取消
	}
}
