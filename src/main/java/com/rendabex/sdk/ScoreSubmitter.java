/*
 * Game-end hook for one session. submitScore runs a ScoreUploadTask for the score and extra behind
 * a progress message through the service, then hands its result to GameOverDialogCallback, passing
 * gameInfo.isOnline() as the last argument.
 */
package com.rendabex.sdk;

import android.app.Activity;

import com.tom.rendabex.apis.CpInvokeOnGameEnd;

final class ScoreSubmitter implements CpInvokeOnGameEnd {
    GameHallServiceImpl service;
	private final GameInfo gameInfo;
	private final String sessionId;

	ScoreSubmitter(GameHallServiceImpl service, GameInfo gameInfo, String sessionId) {
	    this.service = service;
		this.gameInfo = gameInfo;
		this.sessionId = sessionId;
	}

	@Override
	public final void submitScore(Activity activity, int score, String extra) {
        service.runWithProgress(activity, "\u6B63\u5728\u4E0A\u4F20\u79EF\u5206...",
		        new ScoreUploadTask(this, sessionId, score, extra),
		        new GameOverDialogCallback(this, activity), gameInfo.isOnline());
	}
}
