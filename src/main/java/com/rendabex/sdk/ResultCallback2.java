package com.rendabex.sdk;

/**
 * The page-side name of ResultCallback.
 */
public interface ResultCallback2 extends ResultCallback {
}
