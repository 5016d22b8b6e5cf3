package com.rendabex.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class ActivationConfirmListener implements DialogInterface.OnClickListener {
	private ActivationSuccessCallback owner;
	private final Activity activity;

	ActivationConfirmListener(ActivationSuccessCallback owner, Activity activity) {
	    this.owner = owner;
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int n) {
		dialog.dismiss();
		// SharedPreferences数据写入 激活 true
		SharedPreferences settingPrefs = owner.core.context.getSharedPreferences("rendabex", Context.MODE_PRIVATE);
		// Readers of the "rendabex" preferences must use this exact key. commit() writes
		// synchronously, so the flag is stored before onActivated runs.
		settingPrefs.edit().putBoolean("activited", true).commit();
		GameHallServiceImpl.onActivated(owner.core, activity);
	}
}
