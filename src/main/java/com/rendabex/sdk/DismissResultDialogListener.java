/*
 * Confirm-button handler for QueryResultDialogTask's alert: it dismisses the dialog it is clicked
 * on and keeps nothing from its constructor.
 */
package com.rendabex.sdk;

import android.content.DialogInterface;

final class DismissResultDialogListener implements DialogInterface.OnClickListener {
	
	DismissResultDialogListener(QueryResultDialogTask task){
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
