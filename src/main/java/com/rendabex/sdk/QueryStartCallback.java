/*
 * On success, shows a dialog saying the query is running and the result can be checked later in
 * the battle hall; its button only dismisses it.
 */
package com.rendabex.sdk;

import android.app.AlertDialog;

final class QueryStartCallback implements QueryCallback {
	QueryStartCallback(QueryGamehallListener listener) {
		this.parent = listener;
	}

	private QueryGamehallListener parent;

	@Override
	public final void onSuccess() {
		AlertDialog alertDialog = new AlertDialog.Builder(this.parent.page.game).setTitle("查取游戏豆")
				.setMessage("系统正在查询，\n\n\n请稍候进入对战大厅查看查取结果!").create();
		alertDialog.setButton("确定", new DismissDialogListener2(this));
		alertDialog.show();
	}
}
