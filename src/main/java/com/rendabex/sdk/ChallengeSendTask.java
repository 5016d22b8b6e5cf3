/*
 * Background step of sending a challenge: load passes the recipients and message to
 * core.submitChallenge and returns its result.
 */
package com.rendabex.sdk;

import android.app.Activity;

import java.util.List;

/**
 * Sends the challenge letter to the chosen users.
 */
final class ChallengeSendTask implements ResultTask {
	private final GameHallServiceImpl core;
	private final List uids;
	private final String message;

	ChallengeSendTask(GameHallServiceImpl core, List uids, String message, Activity activity) {
		this.core = core;
		this.uids = uids;
		this.message = message;
	}

	@Override
	public final Object load() {
		// uids must hold only Strings; toArray throws ArrayStoreException otherwise.
		return core.submitChallenge((String[]) uids.toArray(new String[uids.size()]), message);
	}
}
