/*
 * Listener for the profile page's query-beans button; it opens the gamehall service's charge
 * dialog with QueryStartCallback as the callback.
 */
package com.rendabex.sdk;

import android.view.View;

import com.tom.rendabex.apis.Apis;

final class QueryGamehallListener implements View.OnClickListener {
	ProfilePage page;

	QueryGamehallListener(ProfilePage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View v) {
		Apis.getInstance().getGamehallService().showChargeDialog(this.page.game,
				"正在查取游戏豆...", 2, 1, new QueryStartCallback(this), null, true);
	}
}
