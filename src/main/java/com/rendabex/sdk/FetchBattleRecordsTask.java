/*
 * Background load for the achievements row: returns queryChallengeList, which BattleRecordCallback
 * casts to BattleSummary.
 */
package com.rendabex.sdk;

import com.tom.rendabex.apis.Apis;

final class FetchBattleRecordsTask implements ResultTask {
	
	FetchBattleRecordsTask(BattleHallPage page){
	}

	@Override
	public final Object load() {
		return Apis.getInstance().getGamehallService().queryChallengeList();
	}

}
