/*
 * Upload button of the score dialog. It either blocks the upload with an insufficient-balance
 * dialog or calls the service's uploadScore directly.
 */
package com.rendabex.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.tom.rendabex.apis.Apis;

final class SubmitScoreClickListener implements DialogInterface.OnClickListener {
    final ScoreResultCallback owner;
	private final Activity activity;
	private final OperationResult result;
	private final int score;
	private final String gameCode;

	SubmitScoreClickListener(ScoreResultCallback resultCallback, Activity activity, OperationResult result, int score, String gameCode) {
	    this.owner = resultCallback;
		this.activity = activity;
		this.result = result;
		this.score = score;
		this.gameCode = gameCode;
	}

	@Override
	public final void onClick(DialogInterface dialog, int n) {
		// The upload is blocked only when the stored "submit" preference is false and smsCount is
		// above zero. A missing preference defaults to true, so for example smsCount 3 with no
		// stored value still uploads.
		if (!activity.getSharedPreferences("rendabex", Context.MODE_PRIVATE).getBoolean("submit", true)
				&& result.smsCount > 0) {
			// 余额不足
			AlertDialog errorDlg = (new AlertDialog.Builder(
					activity)).setTitle("\u9519\u8BEF!")
					.setMessage(
							"\u4F59\u989D\u4E0D\u8DB3, \u65e0\u6cd5\u4e0a\u4f20\u79ef\u5206, \u60A8\u9700\u8981\u53D1\u9001" + result.smsCount
									+ "\u6761\u77ED\u4FE1\u5145\u503C, \u77ED\u4FE1\u4ef7\u683C"
									+ Apis.getInstance().getChargeService().getFee(9) + "\u5143/\u6761")
					.create();
			// The first button leads to recharge through RechargeAndSubmitListener, and the second
			// closes the dialog through DismissListener.
			errorDlg.setButton("\u5145\u503c\u5E76\u4e0a\u4f20\u79ef\u5206", new RechargeAndSubmitListener(this, activity, result, score, gameCode));
			errorDlg.setButton2("\u786E\u8BA4", new DismissListener(owner));
			errorDlg.show();
		} else {
			owner.core.uploadScore(
					activity, score, gameCode);
		}
	}
}
