package com.rendabex.sdk;

final class ProfileCallback implements ResultCallback2 {
	
	private BasePage page;
	private Class target;
	ProfileCallback(BasePage page, Class target){
		this.page = page;
		this.target = target;
	}

	@Override
	public final void onResult(Object data) {
		UserInfo playerInfo = (UserInfo)data;
		// Null means the fetch failed; the page stays shown with a retry toast.
		if(playerInfo == null){
			page.showToast("获取个人资料失败，请重试!");
		}else{
			page.openPage(target, true, playerInfo);
		}
		
	}
}
