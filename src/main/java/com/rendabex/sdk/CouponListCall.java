/*
 * Task whose load returns the gamehall service's queryRanking result; the constructor ignores
 * host.
 */
package com.rendabex.sdk;

import com.tom.rendabex.apis.Apis;

final class CouponListCall implements ResultTask {
	CouponListCall(SdkHost host) {
	}

	@Override
	public final Object load() {
		return Apis.getInstance().getGamehallService().queryRanking();
	}
}
