package com.rendabex.sdk;

import android.app.Activity;

/**
 * Tells the user when the profile could not be loaded.
 */
final class UserInfoLoadCallback implements ResultCallback {
	private final GameHallServiceImpl core;
	private final Activity activity;

	UserInfoLoadCallback(GameHallServiceImpl core, Activity activity, int type, String id) {
		this.core = core;
		this.activity = activity;
	}

	@Override
	public final void onResult(Object result) {
		if (result == null) {
			core.showMessage(activity, "注意", "获取用户信息失败, 请重试");
		}
	}
}
