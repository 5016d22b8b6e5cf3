/*
 * Edit-button listener that opens ProfileEditPage for the user the profile page was showing,
 * passing false to openPage.
 */
package com.rendabex.sdk;

import android.view.View;

final class ProfileEditListener implements View.OnClickListener {
	private ProfilePage page;

	ProfileEditListener(ProfilePage page, UserInfo user) {
		this.page = page;
		this.user = user;
	}

	private final UserInfo user;

	@Override
	public final void onClick(View v) {
		page.openPage(ProfileEditPage.class, false, this.user);
	}
}
