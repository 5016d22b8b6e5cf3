/*
 * Implements the game hall service: server queries, charge and challenge dialogs, and launching
 * game sessions. Most query methods build a request object and hand it to the shared HttpRequester
 * to fill in. They then return that object or values copied from it. On a ServiceException they
 * log it and return either the partly filled request or null or 0, depending on the method. Longer
 * operations go through runWithProgress, which runs a ResultTask on an AsyncTask behind a progress
 * dialog and passes the result to a ResultCallback. Dialog buttons hand control to listener
 * classes that call back into this instance. Several paths end by giving the game listener's
 * onStartGame a score submitter tied to this service.
 */
package com.rendabex.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import com.tom.rendabex.apis.Apis;
import com.tom.rendabex.apis.GameHallService;

import java.util.List;

public final class GameHallServiceImpl implements GameHallService
{
	/**
	 * Used for every HTTP send and as the source of the shared preferences in startSingleGame.
	 */
	final Context context;
	/**
	 * Created lazily by getOrCreateConfig and then kept for the life of this instance.
	 */
	private GameConfig config;
	/**
	 * Created in the constructor, so getSessionData never returns null.
	 */
	private SessionData session;
  
	  public GameHallServiceImpl(Context context)
	  {
	    this.context = context;
	    session = new SessionData();
	  }

	  /**
	   * On a ServiceException the result is marked unsuccessful rather than thrown, so callers
	   * test isSuccess. ValueParser.load calls this with code 2 and operation id 1.
	   */
	  OperationResult postResult(int code, int operationId)
	  {
	    OperationResult result = new OperationResult(code, operationId);
	    try
	    {
	      HttpRequester.getInstance().send(context, "http://game.example/cogame/v04/op.jsp", result);
	    }
	    catch (ServiceException e)
	    {
	    	Log.w("gamehallserviceImpl_submitchallengeresult", e.toString());

	    	result.setSuccess(false);
	    }

	    return result;
	  }

	  /**
	   * Failures are only logged, so the caller must check the returned object's success, as
	   * handleGameInfo does.
	   */
	  GameInfo postRequest(String uid, String sessionId)
	  {
	    GameInfo result = new GameInfo(uid, sessionId);
	    try
	    {
	      HttpRequester.getInstance().send(context, "http://game.example/cogame/v04/op.jsp", result);
	    }
	    catch (ServiceException e)
	    {
	    	Log.w("rendabex", e.toString());
	    }

	    return result;
	  }

	  /**
	   * Count and charge type are fixed at "1". The price is the charge service's type-2 price,
	   * the same per-player figure that showChallengeDialog quotes.
	   */
	  BattleConstants submitChallenge(String[] uids, String declaration)
	  {
	    BattleConstants result = new BattleConstants();
		String count = "1";
		String chargeType = "1";
		String price = String.valueOf(Apis.getInstance().getChargeService().getPrice(2));
	    SubmitChallengeRequest request = new SubmitChallengeRequest(count, chargeType, price, "", uids, declaration);
	    try
	    {
	    	HttpRequester.getInstance().send(context, "http://game.example/cogame/v04/op.jsp", request);
	    }
	    catch (ServiceException e)
	    {
	    	Log.w("gamehallserviceImpl_submitchallengeresult", e.toString());
	    	result.success = false;
	    }
	    // Every field, success included, is copied from the request whether or not the send threw.
	    result.profile = request.profile;
	    result.message = request.message;
	    result.code = request.code;
	    result.success = request.isSuccess();
	    result.detail = request.getDetail();

	    return result;
	  }
 
/**
 * Ignores the activity and starts the game directly.
 */
static void onActivated(GameHallServiceImpl core, Activity activity) {
	core.startGame();
}

/**
 * The background task is an OperationRequestTask; ScoreResultCallback receives its result together
 * with the score and extra text.
 */
static void submitScore(GameHallServiceImpl core, Activity activity, int score, String extra) {
	core.runWithProgress(activity, "正在提交积分...", new OperationRequestTask(core, activity),
			new ScoreResultCallback(core, activity, score, extra), false);
}

/**
 * Failure is only logged; the caller gets the object in whatever state the request left it.
 */
final GameOverResult queryRank(String sessionId, String score, String extra) {
	GameOverResult result = new GameOverResult(sessionId, score, extra);
	try {
		HttpRequester.getInstance().send(context, "http://game.example/cogame/v04/op.jsp", result);
	} catch (ServiceException e) {
		Log.w("rendabex", e.toString());
	}
	return result;
}

@Override
public final PrizeInfo getPrizes(String type) {
	PrizeInfo request = new PrizeInfo(type);
	try {
		HttpRequester.getInstance().send(context, "http://game.example/cogame/v04/op.jsp", request);
	} catch (ServiceException e) {
		e.printStackTrace();
	}
	return request;
}

/**
 * Passes the game listener a GameEndScoreSubmitter tied to this instance, so the end-of-game score
 * comes back through this service.
 */
final void startGame(){
	 Apis.getInstance().getGameListener().onStartGame(new GameEndScoreSubmitter(this));
}

	  final void loadUserInfo(Activity activity, int type, String id)
	  {
	    runWithProgress(activity, "正在获取用户信息...", new UserInfoLoadTask(this, activity),
	        new UserInfoLoadCallback(this, activity, type, id), true);
	  }

	  /**
	   * On success the hall activity is closed before the game starts, and the ScoreSubmitter
	   * keeps the game info and id. On failure the server's message is shown as a toast and the
	   * activity stays open.
	   */
	  final void handleGameInfo(Activity activity, GameInfo info, String id)
	  {
	    if (info.isSuccess())
	    {
	      activity.finish();
	      Apis.getInstance().getGameListener().onStartGame(new ScoreSubmitter(this, info, id));
	    }
	    else
	    {
	      Toast.makeText(activity, info.getMessage(), Toast.LENGTH_SHORT).show();
	    }
	  }

	  /**
	   * The activity is finished and the caller's callback told before the game starts with a
	   * ChallengeStartListener for this id.
	   */
	  final void finishAndStart(Activity activity, String id, Callback callback)
	  {
	    activity.finish();
	    callback.onFinish();
	    Apis.getInstance().getGameListener().onStartGame(new ChallengeStartListener(this, id));
	  }

	  final void showMessage(Activity activity, String title, String message)
	  {
	    AlertDialog dialog = new AlertDialog.Builder(activity).create();
	    dialog.setTitle(title);
	    dialog.setMessage(message);
	    dialog.setButton("确定", new MessageConfirmListener(this));
	    dialog.show();
	  }

	/**
   * 检查SIM卡的状态，若SIM不存在或者SIM状态异常，显示提示。
   * @return SIM卡是否可用
   */
  public static boolean checkSimState(Activity activity)
  {
    // Each listed problem state gets its own toast, and only SIM_STATE_READY returns true. Other
    // states, such as SIM_STATE_NOT_READY, fall through to false with no toast.
    TelephonyManager tm = (TelephonyManager)activity.getSystemService(Context.TELEPHONY_SERVICE);
    int simState = tm.getSimState();
    if(simState==TelephonyManager.SIM_STATE_ABSENT)
    {//检测不到SIM卡
      Toast.makeText(activity, "未检测到SIM卡", Toast.LENGTH_SHORT).show();
    }
    else if(simState==TelephonyManager.SIM_STATE_UNKNOWN)
    {//SIM异常，请检查
    	Toast.makeText(activity, "SIM卡异常, 请检查", Toast.LENGTH_SHORT).show();
    }
    else if(simState==TelephonyManager.SIM_STATE_PIN_REQUIRED)
    {//SIM卡被锁，请输入PIN码解锁
    	Toast.makeText(activity, "SIM卡被锁, 请输入PIN码解锁", Toast.LENGTH_SHORT).show();
    }
    else if(simState==TelephonyManager.SIM_STATE_PUK_REQUIRED)
    {//SIM卡被锁，请输入PUK码解锁
    	Toast.makeText(activity, "SIM卡被锁, 请输入PUK码解锁", Toast.LENGTH_SHORT).show();
    }
    else if(simState==TelephonyManager.SIM_STATE_NETWORK_LOCKED)
    {//SIM卡被锁，请输入网络PIN码解锁
    	Toast.makeText(activity, "SIM卡被锁, 请输入网络PIN码解锁", Toast.LENGTH_SHORT).show();
    }
    else if(simState==TelephonyManager.SIM_STATE_READY)
    {//SIM状态正常
      return true;
    }
    return false;
  }

	  final void uploadScore(Activity activity, int score, String id)
	  {
	    // The submitter gets null game info; the upload task gets the id, the score and an empty
	    // extra string.
	    runWithProgress(activity, "正在上传积分...", new ScoreUploadTask(new ScoreSubmitter(this, null, id), id, score, ""),
	        new ScoreUploadCallback(this, activity), true);
	  }

	  @Override
	  public final void sendChallenge(Activity activity, String message, List uids, Callback callback)
	  {
	    runWithProgress(activity, "正在发送战书...", new ChallengeSendTask(this, uids, message, activity),
	        new ChallengeSendCallback(this, activity, callback), false);
	  }

  @Override
  public final int queryInt(String uid, String userName, String sessionId){
		 // Returns 0 when the send fails; otherwise the request's value string is parsed as a
		 // decimal int.
		 QueryIntRequest request = new QueryIntRequest(uid, userName, sessionId);
		    try
		    {
		      HttpRequester.getInstance().send(context, "http://game.example/cogame/v04/op.jsp", request);
		    }
		    catch (ServiceException e)
		    {
		      e.printStackTrace();
		      return 0;
		    }

		    return Integer.parseInt(request.value);
  }

	@Override
	public final QueryInfoRequest queryInfo(int code) {
		 QueryInfoRequest request = new QueryInfoRequest(code);
		    try
		    {
		      HttpRequester.getInstance().send(context, "http://game.example/cogame/v04/op.jsp", request);
		    }
		    catch (ServiceException e)
		    {
		      e.printStackTrace();
		    }
		    return request;

	}

	@Override
	public final QueryDetailRequest queryDetail(String userName) {
		 QueryDetailRequest request = new QueryDetailRequest(userName);
		    try
		    {
		      HttpRequester.getInstance().send(context, "http://game.example/cogame/v04/op.jsp", request);
		    }
		    catch (ServiceException e)
		    {
		      e.printStackTrace();
		    }
		    return request;
	}

	@Override
	public final MyCouponInfoRequest queryRanking() {
		 MyCouponInfoRequest request = new MyCouponInfoRequest();
		    try
		    {
		      HttpRequester.getInstance().send(context, "http://game.example/cogame/v04/op.jsp", request);
		    }
		    catch (ServiceException e)
		    {
		      e.printStackTrace();
		    }
		    return request;
	}

	@Override
	public final QueryRecordRequest queryRecord(String userId) {
		 QueryRecordRequest request = new QueryRecordRequest(userId);
		    try
		    {
		      HttpRequester.getInstance().send(context, "http://game.example/cogame/v04/op.jsp", request);
		    }
		    catch (ServiceException e)
		    {
		      e.printStackTrace();
		    }
		    return request;
	}

  /**
   * Returns null on a failed send, unlike the query methods that return the request itself.
   */
  public final UserRecord fetchUserRecord(String first, String second, String third)
  {
	    UserRecordRequest request = new UserRecordRequest(first, second, third);
	    try
	    {
	      HttpRequester.getInstance().send(context, "http://game.example/cogame/v04/op.jsp", request);
	    }
	    catch (ServiceException e)
	    {
	      e.printStackTrace();
	      return null;
	    }

	    return request.record;
  }

  @Override
  public final BattleDetail queryUser(String battleId)
  {
	    BattleDetailRequest request = new BattleDetailRequest(battleId, "1");
	    try
	    {
	      HttpRequester.getInstance().send(context, "http://game.example/cogame/v04/op.jsp", request);
	    }
	    catch (ServiceException e)
	    {
	      e.printStackTrace();
	      return null;
	    }

	    return request.detail;
	  }

	@Override
	public final GameConfig getOrCreateConfig() {
		if(null==config){//不存在，创建
		    config=new GameConfig();
		  }
		  return config;
	}

  @Override
  public final BattleListResult fetchSummary()
  {
	  BattleListResult counts = new BattleListResult();
	    
    BattleListRequest request = new BattleListRequest();
    try
    {
      HttpRequester.getInstance().send(context, "http://game.example/cogame/v04/op.jsp", request);
    }
    catch (ServiceException e)
    {
      e.printStackTrace();
      return null;
    }
    // Only the invites list is copied; the other result fields keep their defaults.
    counts.invites = request.invites;
    return counts;
  }

	@Override
	public final SessionData getSessionData() {
		return session;
	}
   
	@Override
	public final BillTransactionRequest queryPrice(String userName, int iType) {
		 BillTransactionRequest request = new BillTransactionRequest(userName, iType);
		    try
		    {
		      HttpRequester.getInstance().send(context, "http://game.example/cogame/v04/op.jsp", request);
		    }
		    catch (ServiceException e)
		    {
		      e.printStackTrace();
		    }

		    return request;
	}

	@Override
	public final SubmitCouponRequest queryPackage(String string, String productName,
			int count, int pkgSize) {
		SubmitCouponRequest request = new SubmitCouponRequest(string, productName, count, 1);
		try	{
	      HttpRequester.getInstance().send(context, "http://game.example/cogame/v04/op.jsp", request);
	    }  catch (ServiceException e){
	      e.printStackTrace();
	    }
	    return request;
	}

	@Override
	public final LotteryInfo queryStatus() {
		 LotteryInfo request = new LotteryInfo();
		    try
		    {
		      HttpRequester.getInstance().send(context, "http://game.example/cogame/v04/op.jsp", request);
		    }
		    catch (ServiceException e)
		    {
		      e.printStackTrace();
		    }
		    return request;
	}

	@Override
	public final BattleSummary queryChallengeList() {
		BattleListMoreRequest request = new BattleListMoreRequest();
				try
	    {
	      HttpRequester.getInstance().send(context, "http://game.example/cogame/v04/op.jsp", request);
	    }
	    catch (ServiceException e)
	    {
	      e.printStackTrace();
	      return null;
	    }
		// Copies the four invite-level fields; a failed send returns null instead.
		BattleSummary summary = new BattleSummary();
		summary.byInvitesLevel1 = request.byInvitesLevel1;
		summary.invitesLevel1 = request.invitesLevel1;
		summary.byInvitesLevel2 = request.byInvitesLevel2;
		summary.invitesLevel2 = request.invitesLevel2;
				return summary;
	}

	@Override
	 public final void showChargeDialog(Activity activity,final String progressText,final int mId,
		      final int count, final QueryCallback extraProcessor, final QueryCallback afterProcessor,final boolean bDirect){

		 AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
		 String title = "";
		 // mId picks the title: 0 activates, 1 recharges, 2 queries beans, and any other value
		 // leaves the title empty.
		 if (mId==0) title="激活游戏";
		 else if (mId==1) title="充值游戏";
		 else if (mId==2) title="查取游戏豆";
		 alertDialog.setTitle(title);
		 
		 String buySmsTip;
		 if(mId==2){
			 buySmsTip = "查取账号的乐豆数量, 需要发送一条短信, 短信费0.15元.\n\n\n询：01000000000";
		 } else {
			 // For every mId except 2, the quoted price is the charge service's type 8 price when
			 // mId is 0 and type 9 otherwise; the message also names count, the number of SMS
			 // messages to send.
			 buySmsTip = "您将选择由北京示例科技提供的个性空间业务, 资费"+Apis.getInstance().getChargeService().getPrice((mId==0?8:9))+"元, 需发送"+count+"条, 点击确认发送短信, 返回则不扣费. 询: 01000000000";
		 }
		 alertDialog.setMessage(buySmsTip);
		 // Confirm hands the progress text, count, mId, direct flag and extraProcessor to
		 // ChargeClickListener; back goes to ChargeBackListener.
		 alertDialog.setButton("确认", new ChargeClickListener(this,activity, progressText, count, mId, bDirect, extraProcessor, null));
		 alertDialog.setButton2("返回", new ChargeBackListener(this));
		 alertDialog.show();
		 
	}

	@Override
	public final void showActivateDialog(Activity activity,final String progressText,final int mId,final int count, 
				final QueryCallback extraProcessor, final QueryCallback afterProcessor,final boolean bDirect, 
				final String strTitle, final String strMessage, final String strPostiveBtnText, final String strNegativeBtnText){

		 AlertDialog alertDialog = new AlertDialog.Builder(activity).setTitle(strTitle).setMessage(strMessage).create();
		
		 // Whatever count and mId the caller passes, confirm always uses count 1, id 2 and direct
		 // true.
		 alertDialog.setButton(strPostiveBtnText, new ChargeClickListener(this,activity, progressText, 1, 2, true, extraProcessor, null));
		 alertDialog.setButton2(strNegativeBtnText, new ChargeBackListener(this));
		 alertDialog.show();
	}
	  /**
	   * 带进度显示的任务，任务完成之后回调上层用户
	   * @param activity 当前activity上下文
	   * @param message 任务的提示消息
	   * @param task 执行任务
	   * @param callback 回调上层用户
	   */
	  public final void runWithProgress(Activity activity, final String message,
	      final ResultTask task, final ResultCallback callback, boolean opCancel)
	  {
	    final ProgressDialog progressDlg = new ProgressDialog(activity);
	    progressDlg.setMessage(message);
	    // The AsyncTask is created first because the cancel listener needs it along with opCancel.
	    // It is started before the dialog is shown, and ProgressTask receives both the dialog and
	    // the callback.
	    AsyncTask asyncTask = new ProgressTask(this, task, activity, progressDlg, callback);
	    progressDlg.setOnCancelListener(new ProgressCancelListener(this, opCancel, asyncTask));
	    asyncTask.execute();
	    progressDlg.show();
	  }

	  @Override
	  public final void showChallengeDialog(Activity activity, final String declaration, final List uids, final Callback callback)
	  {
	    AlertDialog chargeDialog = new AlertDialog.Builder(activity).create();
	    chargeDialog.setTitle("发出挑战");
	    String buySmsTip = "向玩家发出挑战, 获取金牌, 参加价值千元的抽奖活动! \n您目前游戏豆为"+Apis.MYSELF.beans+", 每挑战一个玩家需要消耗 "+Apis.getInstance().getChargeService().getPrice(2)+" 豆!";
	    // A beans value that cannot be parsed counts as 0. Example: with 30 beans, a price of 10
	    // and 5 players, shortfall is 10*5-30 = 20, so a line about 20 more beans is added; with 3
	    // players it is 0 and nothing is added.
	    long beans = ValueParser.parseInt(Apis.MYSELF.beans, 0);
	    long shortfall = Apis.getInstance().getChargeService().getPrice(2) * uids.size() - beans;
	    if (shortfall > 0L)
	    	buySmsTip = buySmsTip + "\n本次挑战还需消耗"+shortfall+"豆.";

	    chargeDialog.setMessage(buySmsTip);
	    chargeDialog.setButton("确认", new ChallengeConfirmListener(this,activity, declaration, uids, callback));
	    chargeDialog.setButton2("取消", new ChallengeCancelListener(this));
	    chargeDialog.show();
	  }

	@Override
	public final void fight(final String challengerId,final String battleId,final Activity activity) {		 

	    // ValueParser serves as the task here; its load calls postResult(2, 1), and
	    // ChargeResultHandler receives that result with the challenger and battle ids.
	    this.runWithProgress(activity, "正在应战...", new ValueParser(this), new ChargeResultHandler(this, activity, challengerId, battleId), false);
	}

	@Override
	public final boolean checkResult(String mId) {
		ResetCardPasswordRequest request = new ResetCardPasswordRequest(mId);
		try
		{
		HttpRequester.getInstance().send(context, "http://game.example/cogame/v04/op.jsp", request);
		}
		catch (ServiceException e)
		{  
			e.printStackTrace();
		}
		// A failed send is only logged; the answer is whatever isSuccess reports on the request.
		return request.isSuccess();

	}	

  @Override
  public final BattleListResult fetchStats()
  {
	  BattleListResult counts = new BattleListResult();
    BattleListRequest request = new BattleListRequest();
	    try
	    {
	      HttpRequester.getInstance().send(context, "http://game.example/cogame/v04/op.jsp", request);
	    }
	    catch (ServiceException e)
	    {
	      e.printStackTrace();
	      return null;
	    }
	    // Keeps friends and token; fetchSummary, fetchStats and fetchCounts send the same request
	    // type and differ only in which fields they keep.
	    counts.friends = request.friends;
	    counts.token = request.token;
	    return counts;
  }

	public final void fightWithCallback(final String challengerId,final String battleId,final Activity activity) {
		    // Like fight, but FightTask carries both ids, and FightCallback gets the battle id.
		    this.runWithProgress(activity, "正在应战...", new FightTask(this, challengerId, battleId), new FightCallback(this, activity, battleId), false);
	}

  @Override
  public final BattleListResult fetchCounts()
  {
	    BattleListRequest request = new BattleListRequest();
	    try
	    {
	      HttpRequester.getInstance().send(context, "http://game.example/cogame/v04/op.jsp", request);
	    }
	    catch (ServiceException e)
	    {
	      e.printStackTrace();
	      return null;
	    }

	    BattleListResult counts = new BattleListResult();
	    // A null list leaves its count at the default.
	    if (request.invites != null)
	    	counts.inviteCount = request.invites.size();
	    if (request.friends != null)
	    	counts.friendCount = request.friends.size();
		if (request.player != null && request.player.score > 0)
			ValueParser.parseInt(Integer.valueOf(request.player.score), 0);

return counts;
  }

	/**
	 * 跳转至启动游戏的操作：<br/>
	 * <ol>
	 * <li/>检查是否免费玩
	 * <li/>是则启动游戏
	 * <li/>不是则查看本地是否已经计费，计费过，启动游戏，否则弹出对话框
	 * </ol>
	 * @param currentActivity  当前的activity作为父窗口
	 */
	  @Override
	  public void startSingleGame(Activity currentActivity) {
		  // A freePlayCount of -1 means unlimited free play and starts the game at once.
		  Logger.log("服务器返回的可免费玩的次数(-1：免费)为:" + Apis.getInstance().getGamehallService().getOrCreateConfig().freePlayCount);
		  //检查是否免费次数
		  if(Apis.getInstance().getGamehallService().getOrCreateConfig().freePlayCount == -1)
		  {
			  //此UID为免费UID,转跳
			  startGame();
		  }
		  else
		  {
			  //此UID为收费UID
			  //检查当前已经免费玩次数
			  int curTimes = context.getSharedPreferences("rendabex", Context.MODE_PRIVATE).getInt("free_count", 0);
			  // The free_count counter in the "rendabex" preferences tracks free launches. With
			  // freePlayCount 3, launches one to three raise it to 1, 2 and 3 and start the game.
			  // The fourth launch reads the "activited" flag and either starts the game or shows
			  // the activation charge dialog (mId 0, one message).
			  if(curTimes < Apis.getInstance().getGamehallService().getOrCreateConfig().freePlayCount)
			  {
				  curTimes++;
				  Logger.log("第" + curTimes + "次免费玩");
				  //本地免费计数器+1
				  context.getSharedPreferences("rendabex", Context.MODE_PRIVATE).edit().putInt("free_count", curTimes).commit();
				  //启动游戏
				  startGame();
			  }
			  else
			  {
				  //免费次数已经满，检查是否计费 activ=true 表示已计费，  activ=false  表示未计费
				  boolean isActived = context.getSharedPreferences("rendabex", Context.MODE_PRIVATE).getBoolean("activited", false);
				  Logger.log("该UID的activ(是否激活)=" + isActived);
				  if(!isActived)
				  {
					  //未激活显示激活对话框
					  showChargeDialog(currentActivity, "正在激活游戏, 请稍候...", 0, 1, new ActivationSuccessCallback(this,currentActivity), null, true);
				  }
				  else
				  {
					  //已激活，则跳转游戏
					  startGame();
				  }
			  }
		  }
	  }

}
