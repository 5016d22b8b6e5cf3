package com.rendabex.sdk;

/**
 * Asks the server for the information with a code ("queryinfo"); the reply stays in data.
 */
public final class QueryInfoRequest extends BaseRequest {
	private final int code;

	public QueryInfoRequest(int code) {
		this.code = code;
	}

	@Override
	public final String toString() {
		return toXml("queryinfo", "code", code);
	}
}
