/*
 * Shows the 我的战功 screen: showAchievements, called after open binds the shared instance to a host
 * and flipper, puts four titled sections in fixed order inside a scroll view and flips to it.
 * addList fills each section.
 */
package com.rendabex.sdk;

import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.tom.rendabex.RendaBex;

import java.util.List;

/**
 * 我的战功: the user's battles in four lists, each battle with its name, win or loss and who
 * started it.
 */
public final class AchievementPage extends BasePage {
	private static AchievementPage instance = new AchievementPage();

	private AchievementPage() {
	}

	public static synchronized AchievementPage open(RendaBex game, ViewFlipper flipper) {
		instance.game = game;
		instance.flipper = flipper;
		return instance;
	}

	public final void showAchievements(BattleSummary summary) {
		LinearLayout layout = createLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, LinearLayout.VERTICAL);
		layout.addView(createTitle("我的战功"));
		LinearLayout lists = new LinearLayout(game);
		lists.setOrientation(LinearLayout.VERTICAL);
		addList(lists, "一级战书", summary.invitesLevel1);
		addList(lists, "一级应战", summary.byInvitesLevel1);
		addList(lists, "二级战书", summary.invitesLevel2);
		addList(lists, "二级应战", summary.byInvitesLevel2);
		ScrollView scroll = createScrollView();
		scroll.addView(lists);
		layout.addView(scroll);
		flipper.addView(layout);
		flipper.showNext();
	}

	private void addList(LinearLayout lists, String title, List battles) {
		// The header shows the list size, with a null list counted as 0, e.g. 一级战书 (3); a null
		// list gets only the header.
		lists.addView(createSubtitle(title + " (" + (battles == null ? 0 : battles.size()) + ")"));
		if (battles != null) {
			for (Object item : battles) {
				// Entries must be BattleInvite, or the cast throws.
				BattleInvite battle = (BattleInvite) item;
				TextView row = new TextView(game);
				// Twice the usual left padding indents rows under their header.
				row.setPadding(2 * UiStyle.padding, 0, UiStyle.padding, 0);
				// Falls back to battleId when name is null; winLoss "1" shows 胜, and any other
				// value, null included, shows 负.
				row.setText((battle.name == null ? battle.battleId : battle.name) + "  "
						+ ("1".equals(battle.winLoss) ? "胜" : "负") + "  " + (battle.fromSelf ? "我发起" : "对方发起"));
				lists.addView(row);
			}
		}
	}
}
