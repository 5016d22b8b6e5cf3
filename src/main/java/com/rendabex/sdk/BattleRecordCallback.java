/*
 * Receives the BattleSummary loaded by FetchBattleRecordsTask: null shows a retry toast, otherwise
 * AchievementPage opens with it.
 */
package com.rendabex.sdk;

final class BattleRecordCallback implements ResultCallback2 {
	
	private BattleHallPage page;
	BattleRecordCallback(BattleHallPage page){
		this.page = page;
	}

	@Override
	public final void onResult(Object data) {
		BattleSummary battleInfo = (BattleSummary)data;
		if(battleInfo == null){
			page.showToast("获取战功信息失败，请重试!");
		}else{
			page.openPage(AchievementPage.class, true, battleInfo);
		}
	}

}
