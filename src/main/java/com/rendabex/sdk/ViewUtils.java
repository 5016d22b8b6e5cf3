package com.rendabex.sdk;

/**
 * Final class with no members; it holds and does nothing.
 */
public final class ViewUtils {

}
