package com.rendabex.sdk;

import android.content.DialogInterface;

/**
 * OK button of a message dialog: closes it.
 */
final class MessageConfirmListener implements DialogInterface.OnClickListener {
	MessageConfirmListener(GameHallServiceImpl core) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
