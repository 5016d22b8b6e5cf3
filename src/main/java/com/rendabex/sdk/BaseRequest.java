package com.rendabex.sdk;

import java.util.HashMap;

/**
 * A request to the game server. toString() is the request body; HttpRequester fills data from the
 * reply, runs parseResponse(), then sets success from its "st" element ("0" is success).
 */
public class BaseRequest {
	protected HashMap data = new HashMap();
	private boolean success;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	/** The reply's "msg" element, or "" when it has none. */
	public String getMessage() {
		return ValueParser.parseString(data.get("msg"), "");
	}

	protected void parseResponse() {
	}

	/** A request body: the command in &lt;cmd&gt;, then each name and value as an element. */
	static String toXml(String cmd, Object... fields) {
		StringBuffer sb = new StringBuffer("<xml><cmd>").append(cmd).append("</cmd>");
		for (int i = 0; i < fields.length; i += 2) {
			sb.append('<').append(fields[i]).append('>').append(fields[i + 1]);
			sb.append("</").append(fields[i]).append('>');
		}
		return sb.append("</xml>").toString();
	}
}
