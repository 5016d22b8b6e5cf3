package com.rendabex.sdk;

final class ProfileCallback implements ResultCallback2 {
	
	private BattleHallPage page;
	ProfileCallback(BattleHallPage page){
		this.page = page;
	}

	@Override
	public final void onResult(Object data) {
		UserInfo playerInfo = (UserInfo)data;
		// Null means the fetch failed; the hall stays shown with a retry toast.
		if(playerInfo == null){
			page.showToast("获取个人资料失败，请重试!");
		}else{
			page.openPage(ProfilePage.class, true, playerInfo);
		}
		
	}
}
