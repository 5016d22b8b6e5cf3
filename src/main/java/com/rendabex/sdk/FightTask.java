/*
 * Background step of accepting a battle: load hands both ids to core.postRequest and returns its
 * result.
 */
package com.rendabex.sdk;

/**
 * Starts the accepted battle on the server.
 */
final class FightTask implements ResultTask {
	private final GameHallServiceImpl core;
	private final String challengerId;
	private final String battleId;

	FightTask(GameHallServiceImpl core, String challengerId, String battleId) {
		this.core = core;
		this.challengerId = challengerId;
		this.battleId = battleId;
	}

	@Override
	public final Object load() {
		// Argument order is challenger, then battle.
		return core.postRequest(challengerId, battleId);
	}
}
