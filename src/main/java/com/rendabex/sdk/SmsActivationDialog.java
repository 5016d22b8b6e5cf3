/*
 * Success handler for the activation SMS. onSuccess shows a dialog saying the message was sent,
 * and its button dismisses the dialog and calls the stored callback's onFinish.
 */
package com.rendabex.sdk;

import android.app.Activity;
import android.app.AlertDialog;

public class SmsActivationDialog implements QueryCallback {
	private Activity activity;
	private Callback callback;

	/**
	 * Leaves activity and callback null, so onSuccess needs an instance made with the package
	 * constructor.
	 */
	public SmsActivationDialog() {
	}

	SmsActivationDialog(SmsOwner smsOwner, Activity activity, Callback callback) {
		this.activity = activity;
		this.callback = callback;
	}

	/**
	 * Type 0 and type 1 map to fixed codes; any other type gives an empty string.
	 */
	public static String getCodeByType(int type) {
		String str = "";
		if (type == 0)
			str = "99";
		else if (type == 1)
			str = "00";
		return str;
	}

	@Override
	public final void onSuccess() {
		AlertDialog successDialog = new AlertDialog.Builder(activity)
				.setTitle("成功").setMessage("发送激活短信成功！").create();
		successDialog.setButton("确定", new DialogDismissListener(this, callback));
		successDialog.show();
	}

}
