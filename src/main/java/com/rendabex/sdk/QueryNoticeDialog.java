/*
 * QueryCallback for the automatic bean query that HallSummaryCallback starts. On success it builds
 * an alert on the hall's game and shows it, with one confirm button that DismissDialogListener
 * closes.
 */
package com.rendabex.sdk;

import android.app.AlertDialog;

final class QueryNoticeDialog implements QueryCallback {
	
	private BattleHallPage hall;
	
	QueryNoticeDialog(BattleHallPage hall){
		this.hall = hall;
	}

	@Override
	public final void onSuccess() {
		AlertDialog queryNoticeDialog = new AlertDialog.Builder(hall.game).setTitle("查取游戏豆")
				.setMessage("系统正在查询，\n\n\n请稍候进入对战大厅查看查取结果!").create();
        queryNoticeDialog.setButton("确定", new DismissDialogListener(this));
        queryNoticeDialog.show();
	}

}
