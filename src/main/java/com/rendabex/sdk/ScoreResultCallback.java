/*
 * After a game ends, reads the OperationResult of a score check and shows a three-button dialog
 * titled with the score. The message always starts with a fixed line. When result.beanCost is
 * above zero, it adds the per-upload fee, the player's current beans from Apis.MYSELF and the
 * total beanCost; otherwise it adds a different fixed line. One button dismisses the dialog, one
 * hands result, score and gameCode to SubmitScoreClickListener, and one goes to PlayAgainListener.
 */
package com.rendabex.sdk;

import android.app.Activity;
import android.app.AlertDialog;

import com.tom.rendabex.apis.Apis;

final class ScoreResultCallback implements ResultCallback {
	final GameHallServiceImpl core;
    private final Activity activity;
	private final int score;
    private final String gameCode;

	ScoreResultCallback(GameHallServiceImpl core, Activity activity, int score, String gameCode) {
		this.core = core;
        this.activity = activity;
        this.score = score;
        this.gameCode = gameCode;
    }

	@Override
	public final void onResult(Object aResult) {
	    OperationResult result = (OperationResult) aResult;
	    Logger.log("\u672C\u6B21(\u5355\u673A\u4e0a\u4f20\u79ef\u5206)oweg="
				+ result.owed
				+ ";isSuccess="
				+ result.isSuccess()
				+ ";Apis.getInstance().getChargeService().getFee(0)="
				+ Apis.getInstance().getChargeService().getFee(0) + ";");
		
		AlertDialog scoreSuccessDlg = (new AlertDialog.Builder(activity)).create();
		scoreSuccessDlg.setTitle("\u6E38\u620F\u7ED3\u675F  \u5F97\u5206\uff1a" + score);
		
		String message = "\u514D\u8D39\u4E0A\u4F20\u79EF\u5206\u8D62\u5927\u5956\u55BD!";
		// A beanCost of zero or below takes the else branch, so for example beanCost 0 shows only
		// the two fixed lines and no bean figures.
		if (result.beanCost > 0) {
			message = message + "\n\u672C\u6B21\u4E0A\u4F20\u79EF\u5206\u9700\u6D88\u8017"
			        + Apis.getInstance().getChargeService().getFee(1) 
					+ "\u8C46, \u60A8\u76EE\u524D\u6E38\u620F\u8C46\u4E3A"
					+ Apis.MYSELF.beans;

			message = message + ", \u5171\u9700\u8981"
					+ result.beanCost
					+ "\u8C46.";
		} else {							    	
			message = message + "\u4E0E\u73A9\u5BB6PK\u53C2\u52A0\u4EF7\u503C\u5343\u5143\u7684\u62BD\u5956\u6D3B\u52A8!";
		}
		scoreSuccessDlg.setMessage(message);
		
		scoreSuccessDlg.setButton("\u56DE\u5230\u9996\u754C\u9762", new DismissListener(this));
		scoreSuccessDlg.setButton2("\u4E0A\u4F20\u79ef\u5206", new SubmitScoreClickListener(this, activity, result, score, gameCode));
		scoreSuccessDlg.setButton3("\u518D\u73A9\u4E00\u5C40", new PlayAgainListener(this, activity));
		scoreSuccessDlg.show(); // show

	}
}
