/*
 * Takes FetchRecordListTask's BattleListResult: null, or a null or empty invites list, shows a
 * retry toast; otherwise AcceptChallengePage opens with the whole result.
 */
package com.rendabex.sdk;

final class RecordListCallback implements ResultCallback2 {
	
	private BattleHallPage page;
	RecordListCallback(BattleHallPage page){
		this.page = page;
	}

	@Override
	public final void onResult(Object data) {
		BattleListResult recordList = (BattleListResult)data;
		if(recordList == null || recordList.invites == null || recordList.invites.size() == 0){
			page.showToast("获取战书信息失败，请重试!");
		}else{
			page.openPage(AcceptChallengePage.class, true, recordList);
		}
	}

}
