/*
 * Applies a loaded HallSummary to the hall. It runs the header's tag callback if there is one,
 * writes the invite and player counts, and marks the summary loaded so row taps work. Then it
 * handles beans: without an 11-character phone it opens the query dialog once, otherwise it shows
 * the bean count and hides the query button. A null summary changes nothing.
 */
package com.rendabex.sdk;

import android.view.View;

import com.tom.rendabex.apis.Apis;

final class HallSummaryCallback implements ResultCallback2 {
	
	private BattleHallPage hall;
	HallSummaryCallback(BattleHallPage hall){
		this.hall = hall;
	}

	@Override
	public final void onResult(Object data) {
		HallSummary summary = (HallSummary)data;
		if(summary != null){
			Callback callback = (Callback)hall.header.getTag();
			if(callback != null){
				callback.onFinish();
			}
			
			if(summary.stats != null){
				// %d needs inviteCount and friendCount to be integer types, or format throws.
				hall.letterCountText.setText(String.format("(%d封战书)", 
						summary.stats.inviteCount));
				hall.playerCountText.setText(String.format("(%d个玩家)", 
						summary.stats.friendCount));
			}
			
			// Set even when stats is null, so any non-null summary unlocks taps.
			hall.summaryLoaded = true;
			
			if(Apis.MYSELF != null){
				if(Apis.MYSELF.phone == null 
						|| Apis.MYSELF.phone.trim().length() != 11){
					// With queryStarted, this automatic dialog opens at most once per hall
					// instance, across reloads.
					if(!hall.queryStarted){
						Apis.getInstance().getGamehallService().showChargeDialog(hall.game, "正在查取游戏豆...", 2, 1, new QueryNoticeDialog(hall), null, true);
						hall.queryStarted = true;
					}
				}else{
					if(hall.beanCountText != null){
						hall.beanCountText.setText(Apis.MYSELF.beans);
					}
					if(hall.queryButton != null){
						hall.queryButton.setVisibility(View.GONE);
					}
				}
			}
		}
	}
}
