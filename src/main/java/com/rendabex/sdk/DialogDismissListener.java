/*
 * Closes the dialog when its button is pressed, then reports completion through the given
 * callback; the owner argument is not kept.
 */
package com.rendabex.sdk;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener
{
	private final Callback callback;
	
	DialogDismissListener(SmsActivationDialog smsOwner, Callback callback)
	{
		this.callback = callback;
	}
	
	@Override
	public final void onClick(DialogInterface dlg, int num)
	{
		dlg.dismiss();
		callback.onFinish();
	}
}
