/*
 * Builds a HallSummary tied to the hall and fills its stats from fetchCounts; HallSummaryCallback
 * reads inviteCount and friendCount from it and skips them when stats is null.
 */
package com.rendabex.sdk;

import com.tom.rendabex.apis.Apis;

final class FetchHallSummaryTask implements ResultTask {
	
	private BattleHallPage hall;
	FetchHallSummaryTask(BattleHallPage hall){
		this.hall = hall;
	}

	@Override
	public final Object load() {
		HallSummary summary = new HallSummary(hall);
		summary.stats = Apis.getInstance().getGamehallService().fetchCounts();
		return summary;
	}
}
