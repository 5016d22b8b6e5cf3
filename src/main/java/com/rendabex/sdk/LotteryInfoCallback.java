/*
 * On a successful LotteryInfo, builds and shows a details dialog: the draw time, each prize's
 * toString on its own line, usage text followed by info.code, and the hot items numbered from 1.
 * The OK button's LotteryInfoDialogListener does nothing, so the dialog just closes. A failed
 * result shows a toast instead.
 */
package com.rendabex.sdk;

import android.app.AlertDialog;

import java.util.List;

final class LotteryInfoCallback implements ResultCallback2 {
	LotteryInfoCallback(SdkHost host) {
		this.host = host;
	}

	@Override
	public final void onResult(Object obj) {
		LotteryInfo info = (LotteryInfo) obj;
		if (info.isSuccess()) {
			int index = 1;
			String hotItems = "";
			// Items ["x", "y"] become " 1. x\n 2. y\n".
			for (String item : info.hotItems) {
				hotItems = hotItems + " " + index + ". " + item + "\n";
				index++;
			}
			StringBuilder builder = new StringBuilder();
			builder.append("开奖时间: " + info.drawTime).append("\n\n");
			for (LotteryPrize lotteryPrize : (List<LotteryPrize>) info.prizes) {
				builder.append(lotteryPrize).append("\n");
			}
			builder.append("\n");
			builder.append("邮乐卡使用方法: \n\n登录邮乐网, 5万件商品任你挑选, 用邮乐卡进行支付.\n").append(
					info.code).append("\n\n邮乐热卖商品: \n").append(hotItems).append(
					"我们的工作人员将会主动与中奖者联系, 敬请留意!").append("\n");

			new AlertDialog.Builder(host.game).setTitle("邮乐卡详情").setMessage(builder)
					.setPositiveButton("确定", new LotteryInfoDialogListener(this))
					.create().show();

		} else {
			host.showToast("暂没有邮乐卡信息，请稍候重试...");
			return;
		}
	}

	private SdkHost host;
}
