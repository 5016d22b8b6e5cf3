/*
 * Handles the confirm button of the challenge dialog. It closes that dialog, then sends the
 * challenge through the service's progress runner. The background task posts the challenge with
 * the chosen players and declaration, and the callback passes the outcome on to the caller's
 * callback.
 */
package com.rendabex.sdk;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.List;

final class ChallengeConfirmListener implements DialogInterface.OnClickListener
{
	private final Activity activity;
	private final String declaration;
	private final List uids;
	private final Callback callback;
	private GameHallServiceImpl owner;
	
	ChallengeConfirmListener(GameHallServiceImpl serviceImpl, Activity activity
			, String declaration, List uids, Callback callback)
	{
		this.owner = serviceImpl;
		this.activity = activity;
		this.declaration = declaration;
		this.uids = uids;
		this.callback = callback;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.cancel();
		owner.runWithProgress(activity,"正在发送战书...", new ChallengeSendTask(owner, uids, declaration, activity), new ChallengeSendCallback(owner, activity
				, callback), false);
	}
}
