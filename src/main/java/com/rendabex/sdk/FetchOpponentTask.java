/*
 * Background load for the challenge row: returns fetchStats, which ChallengeListCallback casts to
 * BattleListResult.
 */
package com.rendabex.sdk;

import com.tom.rendabex.apis.Apis;

final class FetchOpponentTask implements ResultTask {
	
	FetchOpponentTask(BattleHallPage page){
	}

	@Override
	public final Object load() {
		return Apis.getInstance().getGamehallService().fetchStats();
	}

}
