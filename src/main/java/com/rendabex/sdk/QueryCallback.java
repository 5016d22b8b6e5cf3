package com.rendabex.sdk;

/**
 * Runs once a charge or query SMS is reported sent.
 */
public interface QueryCallback {
	void onSuccess();
}
