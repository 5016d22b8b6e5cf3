/*
 * Writes each message to Android's debug log under the tag rendabex.
 */
package com.rendabex.sdk;

import android.util.Log;

/**
 * The SDK's log.
 */
public final class Logger {
	public static void log(String message) {
		Log.d("rendabex", message);
	}
}
