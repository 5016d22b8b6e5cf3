package com.rendabex.sdk;

import com.tom.rendabex.apis.Apis;

/**
 * Loads the current user's profile, or another player's; ProfileCallback handles a null result.
 */
final class FetchProfileTask implements ResultTask {
	private UserInfo player;
	
	FetchProfileTask(BattleHallPage page){
	}

	FetchProfileTask(UserInfo player){
		this.player = player;
	}

	@Override
	public final Object load() {
		UserService userService = Apis.getInstance().getUserService();
		return player == null ? userService.getProfile() : userService.getProfile(player);
	}

}
