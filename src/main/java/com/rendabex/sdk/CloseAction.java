package com.rendabex.sdk;

/**
 * Leaves the recharge page once the charge notice closes.
 */
final class CloseAction {
	private final ChargeCallback owner;

	CloseAction(ChargeCallback owner) {
		this.owner = owner;
	}

	void run() {
		owner.parent.owner.owner.game.goBack();
	}
}
