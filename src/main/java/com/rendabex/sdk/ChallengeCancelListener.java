package com.rendabex.sdk;

import android.content.DialogInterface;

/**
 * Cancel button of the challenge dialog: closes it and sends nothing.
 */
final class ChallengeCancelListener implements DialogInterface.OnClickListener {
	ChallengeCancelListener(GameHallServiceImpl core) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
