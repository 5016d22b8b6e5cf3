package com.rendabex.sdk;

/**
 * Asks the server for a user's records ("queryrecord"); the reply stays in data.
 */
public final class QueryRecordRequest extends BaseRequest {
	private final String userId;

	public QueryRecordRequest(String userId) {
		this.userId = userId;
	}

	@Override
	public final String toString() {
		return toXml("queryrecord", "uid", userId);
	}
}
