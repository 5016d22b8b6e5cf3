/*
 * Background load for the prize row: returns getPrizes for "001", which ChallengeRewardCallback
 * casts to PrizeInfo.
 */
package com.rendabex.sdk;

import com.tom.rendabex.apis.Apis;

final class FetchChallengeListTask implements ResultTask {
	
	FetchChallengeListTask(BattleHallPage page){
	}

	@Override
	public final Object load() {
		return Apis.getInstance().getGamehallService().getPrizes("001");
	}

}
