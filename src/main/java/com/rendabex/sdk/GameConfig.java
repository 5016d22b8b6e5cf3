package com.rendabex.sdk;

/**
 * Free plays allowed before activation; -1 means free.
 */
public final class GameConfig {
	public int freePlayCount;
}
