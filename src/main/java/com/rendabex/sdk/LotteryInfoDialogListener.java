/*
 * OK-button listener with an empty click; the AlertDialog still dismisses itself after the click.
 */
package com.rendabex.sdk;

import android.content.DialogInterface;

final class LotteryInfoDialogListener implements DialogInterface.OnClickListener {
	LotteryInfoDialogListener(LotteryInfoCallback callback) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
