/*
 * Shows the player's coupon dialog when a result arrives. The result is used only for its
 * isSuccess flag; the coupon names and counts come from the shared Apis.MYSELF gold and standard
 * lists. On success the dialog adds a button that opens the previous winners through
 * PreviousWinnersListener; otherwise a toast is shown.
 */
package com.rendabex.sdk;

import android.app.AlertDialog;

import com.tom.rendabex.apis.Apis;

import java.util.List;

final class CouponListCallback implements ResultCallback2 {
	final SdkHost host;

	CouponListCallback(SdkHost host) {
		this.host = host;
	}

	@Override
	public final void onResult(Object result) {
		if (((MyCouponInfoRequest) result).isSuccess()) {
			String text2 = "";
			String text1 = "";
			int size2 = 0;
			int size1 = 0;
			// A null or empty list leaves its count at 0 and its text empty, so its section still
			// shows as "(0)"; two gold names A and B give " (2)\nA\nB\n".
			if (Apis.MYSELF.goldCoupons != null && Apis.MYSELF.goldCoupons.size() > 0) {
				for (BattleRecordInfo record : (List<BattleRecordInfo>) Apis.MYSELF.goldCoupons) {
					text1 = text1 + record.name + "\n";
				}
				size1 = Apis.MYSELF.goldCoupons.size();
			}
			if (Apis.MYSELF.standardCoupons != null && Apis.MYSELF.standardCoupons.size() > 0) {
				for (BattleRecordInfo record : (List<BattleRecordInfo>) Apis.MYSELF.standardCoupons) {
					text2 = text2 + record.name + "\n";
				}
				size2 = Apis.MYSELF.standardCoupons.size();
			}
			String message = "本周开奖时间: " + "\n\n" + host.lotteryInfo.current.openTime + "  敬请关注!\n\n" + "本期抽奖券: \n\n" + "●金牌奖券" + " (" + size1
					+ ")\n" + text1 + "●标准奖券" + " (" + size2 + ")\n" + text2;
			new AlertDialog.Builder(host.game).setTitle("我的抽奖券").setMessage(message)
					.setPositiveButton("上期中奖名单", new PreviousWinnersListener(this))
					.create().show();

		} else {
			host.showToast("暂没有奖券信息，敬请期待...");
			return;
		}
	}
}
