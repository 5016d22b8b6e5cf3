/*
 * Builds a profile card page for one user and runs follow or unfollow from it. A single shared
 * instance is reused, and obtain rebinds it to the current game and flipper before each use.
 * showUserCard adds a new page to the flipper and moves to it. Its button carries the user as its
 * tag, so onClick can read that user back and run FollowTask off the UI thread through runAsync.
 * FollowCallback then updates the flag and the button label when the result arrives.
 */
package com.rendabex.sdk;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.tom.rendabex.RendaBex;

public class FollowCardView extends BasePage implements OnClickListener{
	/**
	 * Package-visible so FollowCallback can relabel it; each showUserCard call replaces it, so it
	 * refers to the button on the most recently built card.
	 */
	Button followButton;
	
	/**
	 * Created eagerly; with the constructor private, obtain is the only way to reach it.
	 */
	private static FollowCardView INSTANCE = new FollowCardView();
	private FollowCardView(){}
	/*
	 * 获得单件
	 * @param parent PKGame对象
	 * @param flipper ViewFlipper对象
	 * @return 单件对象
	 */
	public static synchronized FollowCardView obtain(RendaBex parent,ViewFlipper flipper){
		// Every call overwrites the shared page's game and flipper, so all holders of the instance
		// use whatever was passed last.
		INSTANCE.game = parent;
		INSTANCE.flipper = flipper;
		return INSTANCE;
	}
	
	public final void showUserCard(final UserInfo user){
		LinearLayout parent = createLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, LinearLayout.VERTICAL);
		View tvTitle = createTitle(user.nickname);
		
		RelativeLayout content = new RelativeLayout(game);
		content.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		content.setPadding(UiStyle.padding, UiStyle.padding, UiStyle.padding, 0);
		// One params object is shared by all detail rows and gives each an 8-pixel top gap; the
		// name row gets none, so it sits flush at the top.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		params.setMargins(0, 8, 0, 0);
		LinearLayout pLayout;
		{
			pLayout = new LinearLayout(game);
			pLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			pLayout.setOrientation(LinearLayout.VERTICAL); 
			
			// 名称
			TextView tvName = new TextView(game);
			tvName.setText(user.nickname);
			tvName.getPaint().setFakeBoldText(true);
			
			//性别
			TextView tvGender = new TextView(game);
			tvGender.setLayoutParams(params);
			tvGender.setText("性别:"+user.genderText());
	
			// 年龄
			TextView tvAge = new TextView(game);
			tvAge.setLayoutParams(params);
			tvAge.setText("年龄:"+user.age+"岁");
	
			// 总积分
			TextView tvTotalScore = new TextView(game);
			tvTotalScore.setLayoutParams(params);
			tvTotalScore.setText("总积分:"+user.totalScore);
	
			// 等级
			TextView tvGrade = new TextView(game);
			tvGrade.setLayoutParams(params);
			tvGrade.setText("等级:"+user.level);
			
			// 游戏豆
			TextView tvBeans = new TextView(game);
			tvBeans.setLayoutParams(params);
			tvBeans.setText("游戏豆:" + user.beans);
			
			// 金牌
			TextView tvGoldCards = new TextView(game);
			tvGoldCards.setLayoutParams(params);
			tvGoldCards.setText("金牌:" + user.goldCards);
			
			// 手机号
			TextView tvBindedPhone = new TextView(game);
			tvBindedPhone.setLayoutParams(params);
			tvBindedPhone.setText("手机号:" + user.phone);
			
			// qq号
			TextView tvQQ = new TextView(game);
			tvQQ.setLayoutParams(params);
			tvQQ.setText("QQ号:" + user.qq);
			
			// 地址
			TextView tvAddress = new TextView(game);
			tvAddress.setLayoutParams(params);
			tvAddress.setText("住址:" + user.address);
	
			// Rows are added in a different order than they are built: name, level, beans, gold
			// medals, total score, phone, age, gender, address, QQ.
			pLayout.addView(tvName);
			pLayout.addView(tvGrade);
			pLayout.addView(tvBeans);
			pLayout.addView(tvGoldCards);
			
			pLayout.addView(tvTotalScore);
			pLayout.addView(tvBindedPhone);
			pLayout.addView(tvAge);
			pLayout.addView(tvGender);
			pLayout.addView(tvAddress);
			pLayout.addView(tvQQ);
		}
		
		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Pins the follow button to the right edge of the content area, while the detail column
		// keeps the default top-left position.
		params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		{
			followButton=new Button(game);
			// Storing the user as the tag lets onClick recover which user this button belongs to
			// without keeping a separate field.
			followButton.setTag(user);
			UiStyle.styleButton(followButton);
			followButton.setOnClickListener(this);
			followButton.setText(user.followed?"取消关注":"关注");
			content.addView(pLayout);
			content.addView(followButton,params1);
			
		}
		parent.addView(tvTitle);
		parent.addView(content);
		// Each call adds another page rather than replacing one; showNext shows the child after
		// the current one, which is this page when the current page was the last child.
		flipper.addView(parent);
		flipper.showNext();
	}

	@Override
	public void onClick(View v) {
		// Views without a tag are ignored; the cast below throws if the tag is not a UserInfo.
		if(v==null||v.getTag()==null)return;
		final UserInfo user = (UserInfo)v.getTag();
		
		if(user!=null){			
			// The task picks follow or unfollow from the flag at run time, and the callback flips
			// the flag only after a successful result.
			this.runAsync("操作中...", new FollowTask(this, user), new FollowCallback(this, user));
		}
	} 
		
}
