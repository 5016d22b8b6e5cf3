package com.rendabex.sdk;

/**
 * Starts an accepted battle ("startbattle"); the reply says whether it is played online.
 */
public final class GameInfo extends BaseRequest {
	private final String uid;
	private final String sessionId;

	public GameInfo(String uid, String sessionId) {
		this.uid = uid;
		this.sessionId = sessionId;
	}

	public boolean isOnline() {
		return "1".equals(data.get("online"));
	}

	@Override
	public final String toString() {
		return toXml("startbattle", "uid", uid, "bid", sessionId);
	}
}
