package com.rendabex.sdk;

/**
 * The notice shown after a bean charge, and how many times the balance is polled meanwhile.
 */
final class DelayNotice {
	final String message;
	final int count;

	DelayNotice(String message, int count) {
		this.message = message;
		this.count = count;
	}
}
