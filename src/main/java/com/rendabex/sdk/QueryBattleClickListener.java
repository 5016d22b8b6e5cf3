/*
 * Query-button handler: opens the game hall's charge dialog with the querying message, and
 * QueryResultDialogTask shows a notice when it succeeds.
 */
package com.rendabex.sdk;

import android.view.View;

import com.tom.rendabex.apis.Apis;

final class QueryBattleClickListener implements View.OnClickListener {
	
	/**
	 * Package-visible because QueryResultDialogTask reaches the game through it.
	 */
	BattleHallPage hall;
	
	QueryBattleClickListener(BattleHallPage hall){
		this.hall = hall;
	}

	@Override
	public final void onClick(View view) {
		Apis.getInstance().getGamehallService().showChargeDialog(hall.game, "正在查取游戏豆...", 2, 1, new QueryResultDialogTask(this), null, true);
	}
}
