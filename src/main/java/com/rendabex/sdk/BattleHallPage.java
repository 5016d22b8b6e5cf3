/*
 * Shows the battle hall as one shared page: open() rebinds it to a game and flipper, then showHall
 * builds the view. showHall stacks a title, a bean row, a one-pixel separator and a list of five
 * entry rows, each tagged with the page class it leads to. It then pushes the layout onto the
 * flipper, loads the current user and starts the summary fetch. Row taps are ignored until
 * HallSummaryCallback sets summaryLoaded; after that onItemClick matches the row tag to one fetch
 * task and result callback and runs them with a progress message. The count and bean views and
 * queryButton are fields so that callback can fill or hide them later.
 */
package com.rendabex.sdk;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.tom.rendabex.RendaBex;
import com.tom.rendabex.apis.Apis;

import java.util.List;
import java.util.Vector;

public final class BattleHallPage extends BasePage implements AdapterView.OnItemClickListener, Callback{
	/**
	 * Single shared instance: open() only overwrites game and flipper, so queryStarted and the
	 * view fields carry over from one showing to the next.
	 */
	private static BattleHallPage instance = new BattleHallPage();
	private TextView achievementCountText;
	
	/**
	 * Set by HallSummaryCallback once it has opened the automatic bean query dialog; showHall does
	 * not clear it, so reloads and later showings do not repeat that dialog.
	 */
	boolean queryStarted = false;
	/**
	 * False from showHall until HallSummaryCallback receives a non-null summary; onItemClick drops
	 * every tap while it is false.
	 */
	boolean summaryLoaded = false;
	/**
	 * Title view from createTitle; HallSummaryCallback reads its tag as a Callback and calls
	 * onFinish on it when the tag is not null.
	 */
	View header;
	Button queryButton;
	/**
	 * Filled by HallSummaryCallback: the first two with invite and player counts, beanCountText
	 * with the user's beans once the phone is 11 characters.
	 */
	TextView letterCountText, playerCountText, beanCountText;
	
	private BattleHallPage(){}
	
	/**
	 * Builds one list row: icon, 24sp title and optional extra view side by side. The row's tag
	 * holds targetPage, which onItemClick compares by equals, so each row needs its own class to
	 * be reachable.
	 */
	private View buildEntryRow(Drawable icon, String title, View extraView, Class targetPage){
		StateListDrawable entryBackground = new StateListDrawable();
		entryBackground.addState(new int[]{android.R.attr.state_pressed}, UiStyle.entryPressedBackground);
		entryBackground.addState(new int[]{android.R.attr.state_focused}, UiStyle.entryPressedBackground);
		// StateListDrawable uses the first state set that matches, so the empty catch-all set must
		// come last or it would hide the pressed and focused looks.
		entryBackground.addState(new int[]{}, UiStyle.entryBackground);
		
		// Rows live inside a ListView, so they need AbsListView params: full width and a fixed
		// height.
		AbsListView.LayoutParams listParams = new AbsListView.LayoutParams(LayoutParams.FILL_PARENT , UiStyle.entryRowHeight);
		
		LinearLayout row = new LinearLayout(game);
		row.setOrientation(LinearLayout.HORIZONTAL);
		row.setLayoutParams(listParams);
		row.setPadding(UiStyle.entryPadding, 0, UiStyle.entryPadding, 0);
		row.setTag(targetPage);
		row.setGravity(Gravity.CENTER_VERTICAL);
		row.setBackgroundDrawable(entryBackground);
		
		ImageView entryIcon = new ImageView(game);
		entryIcon.setImageDrawable(icon);
		
		LinearLayout textLayout = new LinearLayout(game);
		textLayout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		textLayout.setOrientation(LinearLayout.HORIZONTAL);
		textLayout.setGravity(Gravity.BOTTOM);
		
		TextView entryText = new TextView(game);
		entryText.setPadding(UiStyle.padding, 0, 0, 0);
		entryText.setText(title);
		entryText.setTextSize(24);
		textLayout.addView(entryText);
		
		// Null for rows without a count label, such as the prize and profile rows.
		if(extraView != null){
			textLayout.addView(extraView);
		}
		
		row.addView(entryIcon);
		row.addView(textLayout);
		
		return row;
	}
	
	/**
	 * Gray single-line label that ends in an ellipsis when too long; used for the counts shown
	 * after a row title.
	 */
	private TextView createStatLabel(){
		TextView entryText = new TextView(game);
		entryText.setSingleLine();
		entryText.setEllipsize(TextUtils.TruncateAt.END);
		entryText.setTextSize(18);
		entryText.setPadding(5, 0, 0, 0);
		entryText.setTextColor(0xFF808069);
		return entryText;
	}
	
	private TextView createText(String text, int textSize){
		TextView textView = new TextView(game);
		textView.setText(text);
		textView.setTextSize(textSize);
		return textView;
	}
	
	/**
	 * Only rebinds the shared instance and returns it; nothing is built, so showHall has to be
	 * called afterwards.
	 */
	public synchronized static BattleHallPage open(RendaBex game, ViewFlipper flipper){
		instance.game = game;
		instance.flipper = flipper;
		return instance;
	}
	
	/**
	 * Hands a FetchHallSummaryTask and a HallSummaryCallback to a new PageLoadTask and executes
	 * it; runs on showHall and again on every onFinish.
	 */
	private void loadSummary(){
		FetchHallSummaryTask task = new FetchHallSummaryTask(this);
		HallSummaryCallback callback = new HallSummaryCallback(this);
		new PageLoadTask(this, task, callback).execute();
	}

	@Override
	public final void onFinish() {
		loadSummary();
	}
	
	public final void showHall(){
		LinearLayout layout = createLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT , LinearLayout.VERTICAL);
		layout.setBackgroundDrawable(UiStyle.hallBackground);
		((ViewTag)layout.getTag()).handler = this;
		
		header = createTitle("对战大厅");
		
		ListView entryList = createListView();
		entryList.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		
		// The order of adds is the order shown; clicks are routed by each row's tag, not by
		// position.
		List entries = new Vector();
		entries.add(buildEntryRow(UiStyle.prizeIcon, "奖品专区", null, SdkHost.class));
		
		letterCountText = createStatLabel();
		entries.add(buildEntryRow(UiStyle.acceptIcon, "我要应战", letterCountText, AcceptChallengePage.class));
		
		playerCountText = createStatLabel();
		entries.add(buildEntryRow(UiStyle.challengeIcon, "下战书", playerCountText, ChallengeLetterPage.class));
		
		achievementCountText = createStatLabel();
		entries.add(buildEntryRow(UiStyle.achievementIcon, "我的战功", achievementCountText, AchievementPage.class));
		
		entries.add(buildEntryRow(UiStyle.profileIcon, "个人资料", null, ProfilePage.class));
		
		entryList.setAdapter(new ViewListAdapter(entries));
		
		entryList.setOnItemClickListener(this);
		entryList.setScrollingCacheEnabled(false);
		entryList.setDivider(UiStyle.listDivider);
		entryList.setDividerHeight(2);
		
		layout.addView(header);
		
		//第一行的游戏豆信息
		LinearLayout beanLayout = new LinearLayout(game);
		beanLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		beanLayout.setPadding(2 * UiStyle.padding, UiStyle.padding / 4, UiStyle.padding, UiStyle.padding / 4);
		beanLayout.setOrientation(LinearLayout.HORIZONTAL);
		beanLayout.addView(createText("游戏豆:    ", 20));
		this.beanCountText = createText("0", 16);
		this.beanCountText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		beanLayout.addView(this.beanCountText);
		// The query button appears when there is no user, no phone, or a trimmed phone that is not
		// 11 characters; e.g. a 10-character phone shows it, while an 11-character one leaves just
		// the bean count.
		if ((Apis.MYSELF == null) || (Apis.MYSELF.phone == null) || (Apis.MYSELF.phone.trim().length() != 11)) {
			this.queryButton = new Button(this.game);
			this.queryButton.setText("查取游戏豆");
			this.queryButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			this.queryButton.setOnClickListener(new QueryBattleClickListener(this));
			beanLayout.addView(this.queryButton);
		}

		//中间的分隔条
		ImageView separator = new ImageView(this.game);
		// The line is 1 pixel high.
		separator.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 1));
		separator.setBackgroundColor(-3750716);
		LinearLayout separatorLayout = new LinearLayout(this.game);
		separatorLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		separatorLayout.setPadding(3 * UiStyle.padding, UiStyle.padding / 4, 3 * UiStyle.padding, UiStyle.padding / 4);
		separatorLayout.setOrientation(LinearLayout.HORIZONTAL);
		separatorLayout.addView(separator);

		layout.addView(beanLayout);
		layout.addView(separatorLayout);
		layout.addView(entryList);

		flipper.addView(layout);
		flipper.showNext();
		
		// Cleared before the new fetch, so taps on the rebuilt list wait for its summary.
		summaryLoaded = false;
		// The current user loads first, so HallSummaryCallback finds the phone and beans.
		Apis.getInstance().getGamehallService().loadUserInfo(game, 0, Apis.MYSELF.id);
		loadSummary();
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,long id) {
		if(summaryLoaded){
			if(view.getTag().equals(SdkHost.class)){
				// Prize row: FetchChallengeListTask loads prizes for "001" and
				// ChallengeRewardCallback opens SdkHost with them.
				runAsync("正在获取奖品信息", new FetchChallengeListTask(this), new ChallengeRewardCallback(this));
			}
			if(view.getTag().equals(AcceptChallengePage.class)){
				runAsync("正在获取战书列表", new FetchRecordListTask(this), new RecordListCallback(this));
			}
			if(view.getTag().equals(ChallengeLetterPage.class)){
				// Challenge row: ChallengeListCallback opens ChallengeLetterPage only when the
				// result holds a non-empty friends list.
				runAsync("系统正在给您匹配玩家", new FetchOpponentTask(this), new ChallengeListCallback(this));
			}
			if(view.getTag().equals(AchievementPage.class)){
				runAsync("正在获取战功信息", new FetchBattleRecordsTask(this), new BattleRecordCallback(this));
			}
			if(view.getTag().equals(ProfilePage.class)){
				runAsync("正在获取个人资料", new FetchProfileTask(this), new ProfileCallback(this, ProfilePage.class));
			}
		}
	}

}
