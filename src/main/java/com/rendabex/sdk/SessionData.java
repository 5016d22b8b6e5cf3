package com.rendabex.sdk;

/**
 * The service's session.
 */
public final class SessionData {
}
