package com.rendabex.sdk;

import android.view.View;

final class ProfileCancelListener implements View.OnClickListener {
	ProfileCancelListener(ProfileEditPage p, UserInfo user) {
		this.p = p;
		this.user = user;
	}

	private ProfileEditPage p;
	private final UserInfo user;

	@Override
	public final void onClick(View v) {
		// Returns without saving; the user is only written in the save handler.
		this.p.openPage(ProfilePage.class, false, this.user);
	}
}
