/*
 * Builds the read-only profile page on one shared page object and shows it on a ViewFlipper.
 * getInstance sets the game and flipper used by showProfile and the row helpers, overwriting them
 * on every call. showProfile lists the user's fields in rows. It adds a query-beans button tied to
 * QueryGamehallListener when the shared Apis.MYSELF lacks an 11-character phone, and ends with an
 * edit button that passes the same user to ProfileEditPage through ProfileEditListener.
 */
package com.rendabex.sdk;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.tom.rendabex.RendaBex;
import com.tom.rendabex.apis.Apis;

public class ProfilePage extends BasePage {

	private static ProfilePage instance = new ProfilePage();

	private ProfilePage() {
	}

	/**
	 * Builds one key/value row with the key at text size 20 and the value at 16; callers pass -1
	 * or -2002673247 as the background, alternating row by row.
	 */
	private LinearLayout createRow(String key, String value, int color) {
		LinearLayout row = new LinearLayout(this.game);
		row.setOrientation(LinearLayout.HORIZONTAL);
		row.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		row.setBackgroundColor(color);

		row.addView(createLabel(key, 20));
		row.addView(createLabel(value, 16));
		return row;
	}

	/**
	 * The size uses setTextSize's default unit, scaled pixels.
	 */
	private TextView createLabel(String s, int i) {
		TextView tv = new TextView(this.game);
		tv.setText(s);
		tv.setTextSize(i);// 字体大小
		return tv;
	}

	public static synchronized ProfilePage getInstance(RendaBex game, ViewFlipper flipper) {
		instance.game = game;
		instance.flipper = flipper;
		return instance;
	}

	public final void showProfile(UserInfo user) {
		LinearLayout parent = createLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, LinearLayout.VERTICAL);

		View title = createTitle("个人资料");
		View subtitle = createSubtitle("我的个人资料");

		RelativeLayout relativeLayout = new RelativeLayout(this.game);
		relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		relativeLayout.setPadding(UiStyle.padding, UiStyle.padding, UiStyle.padding, 0);

		LinearLayout infoColumn = new LinearLayout(this.game);
		infoColumn.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		infoColumn.setOrientation(LinearLayout.VERTICAL);
		infoColumn.addView(createRow("昵称:        ", user.nickname, -1));
		infoColumn.addView(createRow("等级:        ", user.level, -2002673247));

		LinearLayout beansRow = new LinearLayout(this.game);
		beansRow.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		beansRow.setOrientation(LinearLayout.HORIZONTAL);
		beansRow.addView(createLabel("游戏豆:    ", 20));
		TextView beansLabel = createLabel(user.beans, 16);
		beansRow.addView(beansLabel);
		// Weight 1.0 lets the beans value take the row's spare width, pushing the query button,
		// when present, to the right end.
		beansLabel.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1.0F));
		// Offer the query button only when no 11-digit phone number is bound
		if (Apis.MYSELF.phone == null || Apis.MYSELF.phone.trim().length() != 11) {
			// The check reads the shared Apis.MYSELF, not the user argument, and trims first, so
			// 11 characters with spaces around them still count as bound.
			Button queryButton = new Button(this.game);
			queryButton.setText("查取游戏豆");
			queryButton.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			queryButton
					.setOnClickListener(new QueryGamehallListener(this));
			beansRow.addView(queryButton);
		}
		// The beans row gets no background colour, unlike the rows built by createRow.
		infoColumn.addView(beansRow);

		infoColumn.addView(createRow("金牌数:    ", String.valueOf(user.goldCards), -2002673247));
		infoColumn.addView(createRow("总积分:    ", user.totalScore, -1));
		infoColumn.addView(createRow("手机号:    ", user.phone, -2002673247));
		infoColumn.addView(createRow("年龄:        ", user.age, -1));
		infoColumn.addView(createRow("性别:        ", user.genderText(),
				-2002673247));
		infoColumn.addView(createRow("住址:        ", user.address, -1));
		infoColumn.addView(createRow("QQ号:        ", user.qq, -2002673247));

		Button editButton = new Button(this.game);
		editButton.setText("修改");
		LinearLayout.LayoutParams editLayout = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		editLayout.gravity = Gravity.CENTER_HORIZONTAL;
		// setMargins takes pixels, so this is a 16-pixel gap above the button.
		editLayout.setMargins(0, 16, 0, 0);
		editButton.setLayoutParams(editLayout);
		editButton.setGravity(Gravity.CENTER);
		UiStyle.styleButton(editButton);
		editButton.setOnClickListener(new ProfileEditListener(this, user));
		infoColumn.addView(editButton);

		relativeLayout.addView(infoColumn);
		parent.addView(title);
		parent.addView(subtitle);
		ScrollView scrollView = new ScrollView(this.game);
		scrollView.addView(relativeLayout);
		parent.addView(scrollView);
		// Appends a new child each call; showNext steps to the next child, which is this page when
		// the flipper was showing its last child.
		this.flipper.addView(parent);
		this.flipper.showNext();
	}
}
