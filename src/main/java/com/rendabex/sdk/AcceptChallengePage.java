/*
 * Shows the 我要应战 screen: after open binds the shared instance to a host activity and flipper,
 * showLetters builds one row per challenge letter plus a recharge button and flips to it. The page
 * listens to every clickable view, and onClick routes first by recharge-button identity, then by
 * tag type.
 */
package com.rendabex.sdk;

import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.tom.rendabex.RendaBex;
import com.tom.rendabex.apis.Apis;

/**
 * 我要应战: one row per challenge letter received. Its button accepts the challenge; a tap on the
 * challenger's name opens the challenger's card.
 */
public final class AcceptChallengePage extends BasePage implements View.OnClickListener {
	private static AcceptChallengePage instance = new AcceptChallengePage();
	/**
	 * Matched by identity in onClick; each showLetters call replaces it.
	 */
	private Button rechargeButton;

	private AcceptChallengePage() {
	}

	public static synchronized AcceptChallengePage open(RendaBex game, ViewFlipper flipper) {
		instance.game = game;
		instance.flipper = flipper;
		return instance;
	}

	public final void showLetters(BattleListResult letters) {
		LinearLayout layout = createLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, LinearLayout.VERTICAL);
		layout.addView(createTitle("我要应战"));
		LinearLayout rows = new LinearLayout(game);
		rows.setOrientation(LinearLayout.VERTICAL);
		// invites must be non-null and hold only BattleDetail entries, or the loop or the cast
		// throws.
		for (Object item : letters.invites) {
			BattleDetail letter = (BattleDetail) item;
			LinearLayout row = new LinearLayout(game);
			row.setPadding(UiStyle.padding, UiStyle.padding, UiStyle.padding, 0);
			TextView name = new TextView(game);
			name.setText(letter.user.nickname);
			name.setTextSize(18);
			name.setTag(letter.user);
			name.setOnClickListener(this);
			TextView text = new TextView(game);
			// Width 0 with weight 1 lets the text take all the space left between the name and the
			// button.
			text.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1));
			text.setPadding(UiStyle.padding, 0, UiStyle.padding, 0);
			// E.g. vstalk 来战, game G and gu 20 show 来战 on one line and G  20豆 below it.
			text.setText(letter.vstalk + "\n" + letter.game + "  " + letter.gu + "豆");
			Button accept = new Button(game);
			accept.setText("应战");
			UiStyle.styleButton(accept);
			accept.setTag(letter);
			accept.setOnClickListener(this);
			row.addView(name);
			row.addView(text);
			row.addView(accept);
			rows.addView(row);
		}
		rechargeButton = new Button(game);
		rechargeButton.setText("充游戏豆");
		UiStyle.styleButton(rechargeButton);
		rechargeButton.setOnClickListener(this);
		rows.addView(rechargeButton);
		ScrollView scroll = createScrollView();
		scroll.addView(rows);
		layout.addView(scroll);
		flipper.addView(layout);
		flipper.showNext();
	}

	@Override
	public void onClick(View view) {
		if (view == rechargeButton) {
			openPage(BeanRechargeView.class, true, Apis.MYSELF);
		} else if (view.getTag() instanceof UserInfo) {
			// A tapped name loads that user's profile behind a progress dialog, then
			// ProfileCallback opens FollowCardView.
			runAsync("正在获取个人资料", new FetchProfileTask((UserInfo) view.getTag()),
					new ProfileCallback(this, FollowCardView.class));
		} else {
			// Any other view is taken as an accept button, whose tag is the letter.
			BattleDetail letter = (BattleDetail) view.getTag();
			Apis.getInstance().getGamehallService().fight(letter.user.id, letter.battleId, game);
		}
	}
}
