package com.rendabex.sdk;

import com.tom.rendabex.apis.Apis;

/**
 * Asks the server whether an operation (2: accept a challenge, 5: end a game) can go ahead. The
 * reply gives the SMS still needed ("sms"), the beans owed ("oweg") and the bean cost ("cost").
 */
public final class OperationResult extends BaseRequest {
	private final String uid;
	private final int code;
	private final int operationId;
	public int smsCount;
	public int beanCost;
	public String owed;

	public OperationResult(int code, int operationId) {
		this.code = code;
		this.operationId = operationId;
		uid = Apis.getInstance().getUserService().getUserId();
	}

	@Override
	protected final void parseResponse() {
		smsCount = ValueParser.parseInt(data.get("sms"), 0);
		beanCost = ValueParser.parseInt(data.get("cost"), 0);
		owed = ValueParser.parseString(data.get("oweg"), "0");
	}

	@Override
	public final String toString() {
		return toXml("operation", "uid", uid, "code", code, "op", operationId);
	}
}
