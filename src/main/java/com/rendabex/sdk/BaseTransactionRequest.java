package com.rendabex.sdk;

import com.tom.rendabex.apis.Apis;

/**
 * A request that moves game beans. Its base parsing takes the user's new bean balance from the
 * reply's "beans".
 */
public class BaseTransactionRequest extends BaseRequest {
	@Override
	protected void parseResponse() {
		if (data.containsKey("beans")) {
			Apis.MYSELF.beans = data.get("beans").toString();
		}
	}
}
