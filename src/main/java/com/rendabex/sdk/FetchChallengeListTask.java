package com.rendabex.sdk;

import com.tom.rendabex.apis.Apis;

/**
 * Loads prize info for "001"; ChallengeRewardCallback opens the prize page even when the result is
 * null.
 */
final class FetchChallengeListTask implements ResultTask {
	
	FetchChallengeListTask(BattleHallPage page){
	}

	@Override
	public final Object load() {
		GamehallService gameService = Apis.getInstance().getGamehallService();
		PrizeInfo prizes = gameService.getPrizes("001");
		return prizes;
	}

}
