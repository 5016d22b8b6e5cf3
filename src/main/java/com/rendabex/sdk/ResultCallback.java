package com.rendabex.sdk;

/**
 * Receives a ResultTask's result on the UI thread.
 */
public interface ResultCallback {
	void onResult(Object result);
}
