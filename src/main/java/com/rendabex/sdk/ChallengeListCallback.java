/*
 * Takes FetchOpponentTask's BattleListResult: a null result, or a null or empty friends list,
 * shows a retry toast; otherwise ChallengeLetterPage opens with the whole result.
 */
package com.rendabex.sdk;

final class ChallengeListCallback implements ResultCallback2 {
	
	private BattleHallPage page;
	ChallengeListCallback(BattleHallPage page){
		this.page = page;
	}

	@Override
	public final void onResult(Object data) {
		BattleListResult opponentList = (BattleListResult)data;
		if(opponentList == null || opponentList.friends == null || opponentList.friends.size() == 0){
			page.showToast("获取信息失败，请重试!");
		}else{
			page.openPage(ChallengeLetterPage.class, true, opponentList);
		}
	}

}
