/*
 * Builds the getuserinfo request for one user id, and once the reply arrives copies its fields
 * into the UserInfo passed in, so the caller's object is filled in place. Missing fields get
 * defaults: nickname, age, address, QQ, phone and level become an empty string, gender, score and
 * beans become "0", and goldCards becomes 0.
 */
package com.rendabex.sdk;

/**
 * Fetches the user's profile ("getuserinfo") into user.
 */
final class ProfileRequest extends BaseRequest {
	private final String uid;
	private final UserInfo user;

	ProfileRequest(String uid, UserInfo user) {
		this.uid = uid;
		this.user = user;
	}

	@Override
	protected final void parseResponse() {
		user.nickname = ValueParser.parseString(data.get("nn"), "");
		user.age = ValueParser.parseString(data.get("age"), "");
		user.gender = ValueParser.parseString(data.get("sex"), "0");
		user.address = ValueParser.parseString(data.get("addr"), "");
		user.qq = ValueParser.parseString(data.get("qq"), "");
		user.phone = ValueParser.parseString(data.get("phone"), "");
		user.totalScore = ValueParser.parseString(data.get("score"), "0");
		user.level = ValueParser.parseString(data.get("lv"), "");
		user.beans = ValueParser.parseString(data.get("beans"), "0");
		user.goldCards = ValueParser.parseInt(data.get("gold"), 0);
	}

	@Override
	public final String toString() {
		return toXml("getuserinfo", "uid", uid);
	}
}
