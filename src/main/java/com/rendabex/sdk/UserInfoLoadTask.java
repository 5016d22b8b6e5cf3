/*
 * Background task that fetches the current user's profile through the user service; its result is
 * the UserInfo, or null when the request fails.
 */
package com.rendabex.sdk;

import android.app.Activity;

import com.tom.rendabex.apis.Apis;

/**
 * Loads the current user's profile.
 */
final class UserInfoLoadTask implements ResultTask {
	UserInfoLoadTask(GameHallServiceImpl core, Activity activity) {
	}

	@Override
	public final Object load() {
		return Apis.getInstance().getUserService().getProfile();
	}
}
