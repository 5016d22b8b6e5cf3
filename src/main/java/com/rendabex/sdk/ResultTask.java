package com.rendabex.sdk;

/**
 * Work that runs off the UI thread; its result goes to the paired callback's onResult.
 */
public interface ResultTask {
	Object load();
}
