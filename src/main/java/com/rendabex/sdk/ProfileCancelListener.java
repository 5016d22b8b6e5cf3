/*
 * Cancel-button listener that returns from the edit form to ProfilePage for the same user, passing
 * false to openPage.
 */
package com.rendabex.sdk;

import android.view.View;

final class ProfileCancelListener implements View.OnClickListener {
	ProfileCancelListener(ProfileEditPage page, UserInfo user) {
		this.page = page;
		this.user = user;
	}

	private ProfileEditPage page;
	private final UserInfo user;

	@Override
	public final void onClick(View v) {
		this.page.openPage(ProfilePage.class, false, this.user);
	}
}
