/*
 * Task whose load sends the edited UserInfo to updateUserInfo and returns its result.
 */
package com.rendabex.sdk;

import com.tom.rendabex.apis.Apis;

final class ProfileUpdateCall implements ResultTask {
	private final UserInfo user;

	ProfileUpdateCall(ProfileSaveListener task, UserInfo user) {
		this.user = user;
	}

	@Override
	public final Object load() {
		return Apis.getInstance().getUserService().updateUserInfo(this.user);
	}
}
