/*
 * Callback interface with one no-argument, no-result method, onFinish.
 */
package com.rendabex.sdk;

public interface Callback {

    void onFinish();
}
