/*
 * QueryCallback for the manual query from QueryBattleClickListener. On success it shows the same
 * notice alert as QueryNoticeDialog, reaching the game through the listener's hall, and
 * DismissResultDialogListener closes it.
 */
package com.rendabex.sdk;

import android.app.AlertDialog;

final class QueryResultDialogTask implements QueryCallback {
	
	private QueryBattleClickListener clickListener;
	
	QueryResultDialogTask(QueryBattleClickListener listener){
		this.clickListener = listener;
	}

	@Override
	public final void onSuccess() {
		AlertDialog queryNoticeDialog = new AlertDialog.Builder(clickListener.hall.game).setTitle("查取游戏豆")
				.setMessage("系统正在查询，\n\n\n请稍候进入对战大厅查看查取结果!").create();
        queryNoticeDialog.setButton("确定", new DismissResultDialogListener(this));
        queryNoticeDialog.show();
	}

}
