/*
 * Dialog button listener that starts a single game through its owner's service.
 */
package com.rendabex.sdk;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * "再玩一局": starts another single game.
 */
final class PlayAgainListener implements DialogInterface.OnClickListener {
	private final ScoreResultCallback owner;
	private final Activity activity;

	PlayAgainListener(ScoreResultCallback owner, Activity activity) {
		this.owner = owner;
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Uses the owner's core and the activity captured at construction; dialog and which are
		// ignored.
		owner.core.startSingleGame(activity);
	}
}
