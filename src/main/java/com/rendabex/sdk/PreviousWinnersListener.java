package com.rendabex.sdk;

import android.content.DialogInterface;

/**
 * Passes 1 to SdkHost.showWinners when the dialog's button is clicked.
 */
final class PreviousWinnersListener implements DialogInterface.OnClickListener {
	private CouponListCallback parent;

	PreviousWinnersListener(CouponListCallback callback) {
		parent = callback;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		SdkHost.showWinners(parent.host, 1);
	}
}
