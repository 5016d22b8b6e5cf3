/*
 * Handles the update result, which must be a Boolean: true shows a success toast and reopens
 * ProfilePage with the saved user, false shows a failure toast.
 */
package com.rendabex.sdk;

final class ProfileUpdateCallback implements ResultCallback2 {
	ProfileUpdateCallback(ProfileSaveListener task, UserInfo user) {
		this.task = task;
		this.user = user;
	}

	private final UserInfo user;
	private ProfileSaveListener task;

	@Override
	public final void onResult(Object result) {
		if (((Boolean) result).booleanValue()) {
			this.task.page.showToast("更新个人信息成功");
			this.task.page.openPage(ProfilePage.class, false, this.user);
		}
		else {
			//更新失败
			this.task.page.showToast("更新个人信息失败");
		}
	}
}
