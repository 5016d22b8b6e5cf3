/*
 * Receives the Boolean result of a follow or unfollow request and shows a success or failure
 * toast. On success it flips the user's followed flag and the button label to match the new state.
 */
package com.rendabex.sdk;

final class FollowCallback implements ResultCallback2
{
	private FollowCardView owner;

	private final UserInfo targetUser;
	
	FollowCallback(FollowCardView owner, UserInfo userInfo)
	{
		this.owner = owner;
		this.targetUser = userInfo;
	}
	
	@Override
	public final void onResult(Object result)
	{
		if(((Boolean)result).booleanValue())
		{
			owner.showToast("操作成功");
			if(targetUser.followed){
				targetUser.followed = false;
				owner.followButton.setText("关注");
			}else{
				targetUser.followed = true;
				owner.followButton.setText("取消关注");
			}
		}
		else
		{
			owner.showToast("操作失败");
		}
	}
}
