/*
 * Background load for the accept row: returns fetchSummary, which RecordListCallback casts to
 * BattleListResult.
 */
package com.rendabex.sdk;

import com.tom.rendabex.apis.Apis;

final class FetchRecordListTask implements ResultTask {
	
	FetchRecordListTask(BattleHallPage page){
	}

	@Override
	public final Object load() {
		return Apis.getInstance().getGamehallService().fetchSummary();
	}

}
