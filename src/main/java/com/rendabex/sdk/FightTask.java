package com.rendabex.sdk;

/**
 * Starts the accepted battle on the server.
 */
final class FightTask implements ResultTask {
	private final GameHallServiceImpl core;
	private final String productId;
	private final String oid;

	FightTask(GameHallServiceImpl core, String productId, String oid) {
		this.core = core;
		this.productId = productId;
		this.oid = oid;
	}

	@Override
	public final Object load() {
		return core.postRequest(productId, oid);
	}
}
