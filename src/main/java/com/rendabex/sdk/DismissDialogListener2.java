/*
 * Button listener that just dismisses its dialog; the constructor's callback argument is not kept.
 */
package com.rendabex.sdk;

import android.content.DialogInterface;

final class DismissDialogListener2 implements DialogInterface.OnClickListener {
	DismissDialogListener2(QueryStartCallback callback) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
