/*
 * Sends three values as p1, p2 and p3 under getuserrecord. After the reply it exposes the whole
 * parsed reply map through record.values, which refers to the same map as data and is not a copy
 * of its fields.
 */
package com.rendabex.sdk;

/**
 * Fetches a user record ("getuserrecord"); record holds the reply's values.
 */
public final class UserRecordRequest extends BaseRequest {
	private final String first;
	private final String second;
	private final String third;
	public UserRecord record;

	public UserRecordRequest(String first, String second, String third) {
		this.first = first;
		this.second = second;
		this.third = third;
	}

	@Override
	protected final void parseResponse() {
		record = new UserRecord();
		record.values = data;
	}

	@Override
	public final String toString() {
		return toXml("getuserrecord", "p1", first, "p2", second, "p3", third);
	}
}
