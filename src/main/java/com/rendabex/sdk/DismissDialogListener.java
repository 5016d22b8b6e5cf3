/*
 * Confirm-button handler for QueryNoticeDialog's alert: it dismisses the dialog it is clicked on
 * and keeps nothing from its constructor.
 */
package com.rendabex.sdk;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {

	DismissDialogListener(QueryNoticeDialog dialog){
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
