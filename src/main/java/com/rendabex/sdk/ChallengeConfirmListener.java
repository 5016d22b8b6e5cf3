package com.rendabex.sdk;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.List;

final class ChallengeConfirmListener implements DialogInterface.OnClickListener
{
	private final Activity activity;
	private final String gameName;
	private final List members;
	private final Callback callback;
	private GameHallServiceImpl owner;
	
	ChallengeConfirmListener(GameHallServiceImpl serviceImpl, Activity activity
			, String gameName, List members, Callback callback)
	{
		this.owner = serviceImpl;
		this.activity = activity;
		this.gameName = gameName;
		this.members = members;
		this.callback = callback;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.cancel();
		owner.runWithProgress(activity,"正在发送战书...", new ChallengeSendTask(owner, members, gameName, activity), new ChallengeSendCallback(owner, activity
				, callback), false);
	}
}
