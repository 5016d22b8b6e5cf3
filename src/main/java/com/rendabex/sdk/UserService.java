package com.rendabex.sdk;

import android.content.Context;

import com.tom.rendabex.apis.Apis;

/**
 * The current user's account on the game server.
 */
public final class UserService {
	private static final String URL = "http://game.example/cogame/v04/op.jsp";
	private final Context context;
	private final String userId;

	public UserService(Context context, String userId) {
		this.context = context;
		this.userId = userId;
	}

	public String getUserId() {
		return userId;
	}

	/** Fetches the profile, which becomes Apis.MYSELF; null when the request fails. */
	public UserInfo getProfile() {
		UserInfo user = new UserInfo();
		user.id = userId;
		if (getProfile(user) == null) {
			return null;
		}
		Apis.MYSELF = user;
		return user;
	}

	/** Fetches the profile of the player with user's id into user; null when the request fails. */
	public UserInfo getProfile(UserInfo user) {
		return send(new ProfileRequest(user.id, user)) ? user : null;
	}

	public boolean follow(String id) {
		return send(new FollowRequest("follow", userId, id));
	}

	public boolean unfollow(String id) {
		return send(new FollowRequest("unfollow", userId, id));
	}

	public Boolean updateUserInfo(UserInfo user) {
		return Boolean.valueOf(send(new ProfileUpdateRequest(userId, user)));
	}

	private boolean send(BaseRequest request) {
		try {
			HttpRequester.getInstance().send(context, URL, request);
		} catch (ServiceException e) {
			Logger.log(e.toString());
			return false;
		}
		return request.isSuccess();
	}
}
