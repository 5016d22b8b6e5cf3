package com.rendabex.sdk;

/**
 * One prize of the lottery card details.
 */
public final class LotteryPrize {
	String level;
	String name;

	@Override
	public String toString() {
		return level + ": " + name;
	}
}
