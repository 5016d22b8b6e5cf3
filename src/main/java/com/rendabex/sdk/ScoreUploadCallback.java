/*
 * Takes the result of a score upload and shows a "上传积分" message whose text, success or retry,
 * depends on isSuccess.
 */
package com.rendabex.sdk;

import android.app.Activity;

/**
 * Shows whether the score upload went through.
 */
final class ScoreUploadCallback implements ResultCallback {
	private final GameHallServiceImpl core;
	private final Activity activity;

	ScoreUploadCallback(GameHallServiceImpl core, Activity activity) {
		this.core = core;
		this.activity = activity;
	}

	@Override
	public final void onResult(Object result) {
		// The paired task must hand back a GameOverResult; any other type fails this cast.
		GameOverResult upload = (GameOverResult) result;
		core.showMessage(activity, "上传积分", upload.isSuccess() ? "上传积分成功!" : "上传积分失败, 请重试");
	}
}
