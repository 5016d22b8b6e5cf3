/*
 * Base of the hall pages. Each page's open or getInstance factory sets game and flipper, which
 * serve as the Context and container for everything built here, so they must be set before any
 * builder runs. The create methods give pages shared widgets with UiStyle padding. openPage
 * dispatches on a page class to that page's show method, which adds a child to the flipper, then
 * removes the previous child unless push is true.
 */
package com.rendabex.sdk;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.tom.rendabex.RendaBex;
import com.tom.rendabex.apis.Apis;

/**
 * A hall page: its host activity and flipper, the widgets pages build, and the page switch.
 */
public class BasePage {
	/**
	 * Context for every widget created here and the activity passed to background work.
	 */
	RendaBex game;
	ViewFlipper flipper;

	/** A page's root layout, tagged with a ViewTag. */
	LinearLayout createLayout(int width, int height, int orientation) {
		LinearLayout layout = new LinearLayout(game);
		// ViewFlipper.LayoutParams because the root goes straight into the flipper.
		layout.setLayoutParams(new ViewFlipper.LayoutParams(width, height));
		layout.setOrientation(orientation);
		layout.setTag(new ViewTag());
		return layout;
	}

	View createTitle(String text) {
		TextView title = createText(text, 24);
		// Same colour as the link text in createLinkButton.
		title.setBackgroundColor(0xFF2F6FD8);
		title.setTextColor(Color.WHITE);
		return title;
	}

	View createSubtitle(String text) {
		return createText(text, 18);
	}

	private TextView createText(String text, int size) {
		TextView view = new TextView(game);
		view.setText(text);
		view.setTextSize(size);
		view.setPadding(UiStyle.padding, UiStyle.padding / 2, UiStyle.padding, UiStyle.padding / 2);
		return view;
	}

	View createLinkButton(String text) {
		TextView link = createText(text, 16);
		link.setTextColor(0xFF2F6FD8);
		// ORs in the underline flag so the paint's other flags stay set.
		link.setPaintFlags(link.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		return link;
	}

	ListView createListView() {
		return new ListView(game);
	}

	ScrollView createScrollView() {
		ScrollView view = new ScrollView(game);
		view.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		return view;
	}

	LinearLayout createRowLayout(AbsListView.LayoutParams params, int orientation) {
		LinearLayout row = new LinearLayout(game);
		row.setLayoutParams(params);
		row.setOrientation(orientation);
		return row;
	}

	void showToast(String text) {
		Toast.makeText(game, text, Toast.LENGTH_SHORT).show();
	}

	/** Runs the task in the background behind a progress dialog showing message. */
	void runAsync(String message, ResultTask task, ResultCallback2 callback) {
		Apis.getInstance().getGamehallService().runWithProgress(game, message, task, callback, false);
	}

	/**
	 * Shows the page of that class with data; push keeps the current page below it for
	 * RendaBex.goBack(), otherwise the new page replaces it.
	 */
	void openPage(Class page, boolean push, Object data) {
		// Taken before dispatch: the show methods add and flip to a new child, after which this
		// call would return the new page.
		View current = flipper.getCurrentView();
		// Compared by class identity; data must match the cast of the chosen branch, else
		// ClassCastException.
		if (page == SdkHost.class) {
			SdkHost.open(game, flipper).showPrizes((PrizeInfo) data);
		} else if (page == AcceptChallengePage.class) {
			AcceptChallengePage.open(game, flipper).showLetters((BattleListResult) data);
		} else if (page == ChallengeLetterPage.class) {
			ChallengeLetterPage.open(game, flipper).showPage((BattleListResult) data);
		} else if (page == AchievementPage.class) {
			AchievementPage.open(game, flipper).showAchievements((BattleSummary) data);
		} else if (page == ProfilePage.class) {
			ProfilePage.getInstance(game, flipper).showProfile((UserInfo) data);
		} else if (page == ProfileEditPage.class) {
			ProfileEditPage.getInstance(game, flipper).showEditForm((UserInfo) data);
		} else if (page == FollowCardView.class) {
			FollowCardView.obtain(game, flipper).showUserCard((UserInfo) data);
		} else if (page == BeanRechargeView.class) {
			BeanRechargeView.getInstance(game, flipper).showRechargeView((UserInfo) data);
		}
		// E.g. children A, B showing B; opening C gives A, B, C; removing B leaves A, C, and index
		// 1 reselects C explicitly.
		if (!push) {
			flipper.removeView(current);
			flipper.setDisplayedChild(flipper.getChildCount() - 1);
		}
	}
}
