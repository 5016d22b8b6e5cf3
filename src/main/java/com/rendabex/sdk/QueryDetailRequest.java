package com.rendabex.sdk;

/**
 * Asks the server for a user's detail ("querydetail"); the reply stays in data.
 */
public final class QueryDetailRequest extends BaseRequest {
	private final String userName;

	public QueryDetailRequest(String userName) {
		this.userName = userName;
	}

	@Override
	public final String toString() {
		return toXml("querydetail", "un", userName);
	}
}
