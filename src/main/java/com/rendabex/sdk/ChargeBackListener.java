package com.rendabex.sdk;

import android.content.DialogInterface;

/**
 * Back button of a charge dialog: closes it and charges nothing.
 */
final class ChargeBackListener implements DialogInterface.OnClickListener {
	ChargeBackListener(GameHallServiceImpl core) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
