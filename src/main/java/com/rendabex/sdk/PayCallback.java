package com.rendabex.sdk;

/**
 * Runs once a charge SMS is reported sent.
 */
public interface PayCallback {
	void onChargeSuccess();
}
