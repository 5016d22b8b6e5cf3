package com.rendabex.sdk;

import com.tom.rendabex.apis.Apis;

/**
 * Loads the current user's profile; ProfileCallback handles a null result.
 */
final class FetchProfileTask implements ResultTask {
	
	FetchProfileTask(BattleHallPage page){
	}

	@Override
	public final Object load() {
		UserService userService = Apis.getInstance().getUserService();
		UserInfo profile = userService.getProfile();
		return profile;
	}

}
