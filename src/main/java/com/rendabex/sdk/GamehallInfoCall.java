/*
 * Task whose load returns the gamehall service's queryStatus result; the constructor ignores host.
 */
package com.rendabex.sdk;

import com.tom.rendabex.apis.Apis;

final class GamehallInfoCall implements ResultTask {
	GamehallInfoCall(SdkHost host) {
	}

	@Override
	public final Object load() {
		return Apis.getInstance().getGamehallService().queryStatus();
	}
}
