package com.rendabex.sdk;

/**
 * The hall's counts, loaded in the background.
 */
final class HallSummary {
	BattleListResult stats;

	HallSummary(BattleHallPage hall) {
	}
}
