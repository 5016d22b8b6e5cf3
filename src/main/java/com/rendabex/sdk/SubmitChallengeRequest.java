/*
 * Builds the submitchallenge request from the challenge settings and joins the target user ids
 * with commas, so {"u1","u2"} becomes "u1,u2". The sender's id comes from the user service at
 * construction, so Apis must be initialised first. After the reply it records code and message,
 * updates the beans of the shared current user when the reply has them, and wraps the returned
 * battle id in a new BattleDetail that getDetail() returns.
 */
package com.rendabex.sdk;

import android.text.TextUtils;

import com.tom.rendabex.apis.Apis;

/**
 * Sends a challenge letter ("submitchallenge") to the given users. The reply gives its code and
 * message, the battle created ("bid") and the user's bean balance ("beans").
 */
public final class SubmitChallengeRequest extends BaseRequest {
	private final String uid;
	private final String count;
	private final String chargeType;
	private final String price;
	private final String battleId;
	private final String[] uids;
	private final String declaration;
	public UserInfo profile;
	public String message;
	public String code;
	private BattleDetail detail;

	public SubmitChallengeRequest(String count, String chargeType, String price, String battleId,
			String[] uids, String declaration) {
		this.count = count;
		this.chargeType = chargeType;
		this.price = price;
		this.battleId = battleId;
		this.uids = uids;
		this.declaration = declaration;
		uid = Apis.getInstance().getUserService().getUserId();
	}

	public BattleDetail getDetail() {
		return detail;
	}

	@Override
	protected final void parseResponse() {
		code = ValueParser.parseString(data.get("code"), "");
		message = getMessage();
		profile = Apis.MYSELF;
		if (data.containsKey("beans")) {
			// profile is the same object as Apis.MYSELF, so this changes the balance that the rest
			// of the SDK sees.
			profile.beans = data.get("beans").toString();
		}
		detail = new BattleDetail();
		detail.battleId = ValueParser.parseString(data.get("bid"), "");
	}

	@Override
	public final String toString() {
		return toXml("submitchallenge", "uid", uid, "count", count, "ct", chargeType, "price", price,
				"bid", battleId, "uids", TextUtils.join(",", uids), "vstalk", declaration);
	}
}
