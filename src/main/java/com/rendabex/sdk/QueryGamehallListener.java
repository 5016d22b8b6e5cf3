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

		final String title = "正在查取游戏豆...";
		// QueryStartCallback is handed to the service, which decides when it runs.
		Apis.getInstance().getGamehallService().showChargeDialog(this.page.game,
				title, 2, 1, new QueryStartCallback(this), null, true);
	}
}
