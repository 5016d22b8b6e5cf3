package com.rendabex.sdk;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class QueryStartCallback implements QueryCallback {
	QueryStartCallback(QueryGamehallListener l) {
		this.parent = l;
	}

	private QueryGamehallListener parent;

	@Override
	public final void onSuccess() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this.parent.page.game);
		String title = "查取游戏豆";
		String message = "系统正在查询，\n\n\n请稍候进入对战大厅查看查取结果!";
		String positiveButton = "确定";
		DialogInterface.OnClickListener click = new DismissDialogListener2(
				this);
		final AlertDialog alertDialog = builder.setTitle(title)
				.setMessage(message).create();
		// setButton without a which argument sets the positive button.
		alertDialog.setButton(positiveButton, click);
		alertDialog.show();
	}
}
