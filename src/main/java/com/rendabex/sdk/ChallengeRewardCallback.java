/*
 * Opens SdkHost with the PrizeInfo from FetchChallengeListTask, passing it on without any null
 * check.
 */
package com.rendabex.sdk;

final class ChallengeRewardCallback implements ResultCallback2 {
	
	private BattleHallPage page;
	ChallengeRewardCallback(BattleHallPage page){
		this.page = page;
	}

	@Override
	public final void onResult(Object data) {
		PrizeInfo challengeReward = (PrizeInfo)data;
		page.openPage(SdkHost.class, true, challengeReward);
	}
	
}
