/*
 * Background work for the follow button: it calls unfollow when the user is already followed and
 * follow otherwise. It returns the service's boolean boxed, for FollowCallback to read.
 */
package com.rendabex.sdk;

import com.tom.rendabex.apis.Apis;

final class FollowTask implements ResultTask
{
	private final UserInfo user;
	
	FollowTask(FollowCardView page, UserInfo userInfo)
	{
		this.user = userInfo;
	}
	
	@Override
	public final Object load()
	{
		if(user.followed){
			return Boolean.valueOf(Apis.getInstance().getUserService().unfollow(user.id));
		}else {
			return Boolean.valueOf(Apis.getInstance().getUserService().follow(user.id));
		}
	}
}
