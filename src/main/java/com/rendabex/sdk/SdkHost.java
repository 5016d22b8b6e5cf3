/*
 * Builds the prize zone page as one shared instance. open() rebinds that instance to the current
 * activity and flipper. showPrizes() stores the PrizeInfo and pushes a page with the current
 * draw's open time, its prizes and two buttons, and onClick runs one of two background fetches
 * behind a progress message. showWinners reads the stored PrizeInfo, so showPrizes must run first.
 */
package com.rendabex.sdk;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.tom.rendabex.RendaBex;

/**
 * The prize zone (奖品专区): this week's draw and its prizes, the lottery card details and the
 * user's coupons.
 */
public final class SdkHost extends BasePage implements View.OnClickListener {
	/**
	 * Created when the class loads; every open() call returns this same object with its game and
	 * flipper replaced.
	 */
	private static SdkHost instance = new SdkHost();
	PrizeInfo lotteryInfo;
	private Button cardButton;

	private SdkHost() {
	}

	public static synchronized SdkHost open(RendaBex game, ViewFlipper flipper) {
		instance.game = game;
		instance.flipper = flipper;
		return instance;
	}

	public final void showPrizes(PrizeInfo info) {
		lotteryInfo = info;
		LinearLayout layout = createLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, LinearLayout.VERTICAL);
		layout.addView(createTitle("奖品专区"));
		TextView prizes = new TextView(game);
		prizes.setPadding(UiStyle.padding, UiStyle.padding, UiStyle.padding, UiStyle.padding);
		// info.current is draws[0], so the page shows the current draw, one prize per line.
		prizes.setText("本周开奖时间: " + info.current.openTime + "\n\n本期奖品:\n" + TextUtils.join("\n", info.current.items));
		layout.addView(prizes);
		cardButton = addButton(layout, "邮乐卡详情");
		addButton(layout, "我的抽奖券");
		flipper.addView(layout);
		flipper.showNext();
	}

	private Button addButton(LinearLayout layout, String text) {
		Button button = new Button(game);
		button.setText(text);
		UiStyle.styleButton(button);
		button.setOnClickListener(this);
		layout.addView(button);
		return button;
	}

	@Override
	public void onClick(View view) {
		// Only the card button is told apart; any other click, which here can only be the coupon
		// button, fetches the coupon list.
		if (view == cardButton) {
			runAsync("正在获取邮乐卡信息", new GamehallInfoCall(this), new LotteryInfoCallback(this));
		} else {
			runAsync("正在获取奖券信息", new CouponListCall(this), new CouponListCallback(this));
		}
	}

	/** Shows the winners of the draw at that index of the prize information (1: the last one). */
	static void showWinners(SdkHost host, int draw) {
		// Needs lotteryInfo set by showPrizes; draws has only indexes 0 and 1.
		PrizeInfo.Draw winners = host.lotteryInfo.draws[draw];
		new AlertDialog.Builder(host.game).setTitle("上期中奖名单")
				.setMessage("开奖时间: " + winners.openTime + "\n\n" + TextUtils.join("\n", winners.items))
				.setPositiveButton("确定", null).create().show();
	}
}
