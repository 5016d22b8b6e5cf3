/*
 * Sends the user's nickname, age, gender, address and QQ under updateuserinfo, keyed by the given
 * uid. Phone, score, level and beans are not sent, and it reads no reply fields of its own.
 */
package com.rendabex.sdk;

/**
 * Saves the user's editable profile fields ("updateuserinfo").
 */
final class ProfileUpdateRequest extends BaseRequest {
	private final String uid;
	private final UserInfo user;

	ProfileUpdateRequest(String uid, UserInfo user) {
		this.uid = uid;
		this.user = user;
	}

	@Override
	public final String toString() {
		return toXml("updateuserinfo", "uid", uid, "nn", user.nickname, "age", user.age,
				"sex", user.gender, "addr", user.address, "qq", user.qq);
	}
}
