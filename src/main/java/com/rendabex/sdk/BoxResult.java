package com.rendabex.sdk;

/**
 * One result of a box dialog, ordered by ResultOrderComparator.
 */
final class BoxResult {
	boolean won;
}
