package com.rendabex.sdk;

import com.tom.rendabex.apis.Apis;

/**
 * Wraps the hall stats in a HallSummary. stats may be null, and HallSummaryCallback allows for
 * that.
 */
final class FetchHallSummaryTask implements ResultTask {
	
	private BattleHallPage hall;
	FetchHallSummaryTask(BattleHallPage hall){
		this.hall = hall;
	}

	@Override
	public final Object load() {
		HallSummary presentation = new HallSummary(hall);
		GamehallService gameService = Apis.getInstance().getGamehallService();
		presentation.stats = gameService.fetchCounts();
		return presentation;
	}
}
