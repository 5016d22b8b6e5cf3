package com.rendabex.sdk;

import java.util.Map;

/**
 * A user record as the server replies it.
 */
public final class UserRecord {
	public Map values;
}
