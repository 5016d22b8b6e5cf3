/*
 * Sends the user id, user name and session id as queryint. After the reply, parseResponse stores
 * the reply's "value" field as a string in value, falling back to "0" when the field is absent.
 */
package com.rendabex.sdk;

/**
 * Asks the server for a number ("queryint"), returned in "value".
 */
public final class QueryIntRequest extends BaseRequest {
	private final String uid;
	private final String userName;
	private final String sessionId;
	public String value;

	public QueryIntRequest(String uid, String userName, String sessionId) {
		this.uid = uid;
		this.userName = userName;
		this.sessionId = sessionId;
	}

	@Override
	protected final void parseResponse() {
		value = ValueParser.parseString(data.get("value"), "0");
	}

	@Override
	public final String toString() {
		return toXml("queryint", "uid", uid, "un", userName, "sid", sessionId);
	}
}
