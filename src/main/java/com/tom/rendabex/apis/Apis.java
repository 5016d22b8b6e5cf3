/*
 * Single instance holding the SDK's services and the current user. getInstance() returns null
 * until init() runs. Each init() builds new services, replacing the ones made before, and resets
 * MYSELF to a bare UserInfo with only the id. The services get the application context, not the
 * context passed in.
 */
package com.tom.rendabex.apis;

import android.content.Context;

import com.rendabex.sdk.ChargeService;
import com.rendabex.sdk.GameHallServiceImpl;
import com.rendabex.sdk.UserInfo;
import com.rendabex.sdk.UserService;

/**
 * The SDK's entry point. The game sets it up once with init(), then reaches the services through
 * getInstance().
 */
public final class Apis {
	/** The current user. */
	public static UserInfo MYSELF;
	private static Apis instance;

	private final UserService userService;
	private final GameHallServiceImpl gamehallService;
	private final ChargeService chargeService = new ChargeService();
	private final GameListener gameListener;

	private Apis(Context context, String userId, GameListener gameListener) {
		userService = new UserService(context, userId);
		gamehallService = new GameHallServiceImpl(context);
		this.gameListener = gameListener;
	}

	public static synchronized Apis init(Context context, String userId, GameListener gameListener) {
		instance = new Apis(context.getApplicationContext(), userId, gameListener);
		MYSELF = new UserInfo();
		MYSELF.id = userId;
		return instance;
	}

	public static Apis getInstance() {
		return instance;
	}

	public UserService getUserService() {
		return userService;
	}

	public GameHallServiceImpl getGamehallService() {
		return gamehallService;
	}

	public ChargeService getChargeService() {
		return chargeService;
	}

	public GameListener getGameListener() {
		return gameListener;
	}
}
