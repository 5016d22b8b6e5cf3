/*
 * Dialog button listener whose click does nothing; the panel argument is ignored.
 */
package com.rendabex.sdk;

import android.content.DialogInterface;

final class EmptyDialogListener implements DialogInterface.OnClickListener {
	EmptyDialogListener(PanelHost panel) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
