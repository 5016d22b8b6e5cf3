/*
 * Contract of the game hall service: query methods return request or result objects, show methods
 * open dialogs on the given Activity, and sendChallenge and fight start battle actions. Hall pages
 * reach it through Apis.getInstance().getGamehallService().
 */
package com.rendabex.sdk;

import android.app.Activity;

import java.util.List;

/**
 * The game hall service that the game and the hall pages call.
 */
public interface GamehallService {
	int queryInt(String uid, String userName, String sessionId);

	QueryInfoRequest queryInfo(int code);

	QueryDetailRequest queryDetail(String userName);

	MyCouponInfoRequest queryRanking();

	QueryRecordRequest queryRecord(String userId);

	BattleDetail queryUser(String battleId);

	GameConfig getOrCreateConfig();

	BattleListResult fetchSummary();

	SessionData getSessionData();

	BillTransactionRequest queryPrice(String mobile, int type);

	SubmitCouponRequest queryPackage(String code, String pzId, int type, int num);

	LotteryInfo queryStatus();

	BattleSummary queryChallengeList();

	PrizeInfo getPrizes(String type);

	void showChargeDialog(Activity activity, String progressText, int mId, int count,
			QueryCallback extraProcessor, QueryCallback afterProcessor, boolean bDirect);

	void showActivateDialog(Activity activity, String progressText, int mId, int count,
			QueryCallback extraProcessor, QueryCallback afterProcessor, boolean bDirect,
			String strTitle, String strMessage, String strPostiveBtnText, String strNegativeBtnText);

	void showChallengeDialog(Activity activity, String declaration, List uids, Callback callback);

	void sendChallenge(Activity activity, String message, List uids, Callback callback);

	/**
	 * AcceptChallengePage calls this with the letter's challenger user id, its battle id and the
	 * hall activity.
	 */
	void fight(String challengerId, String battleId, Activity activity);

	boolean checkResult(String mobile);

	BattleListResult fetchStats();

	BattleListResult fetchCounts();

	/**
	 * PlayAgainListener calls this to start another single game from a dialog button.
	 */
	void startSingleGame(Activity activity);
}
