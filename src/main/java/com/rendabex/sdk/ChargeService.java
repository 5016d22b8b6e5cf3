package com.rendabex.sdk;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.SmsManager;

import com.tom.rendabex.apis.Apis;

/**
 * Charges by SMS. A charge succeeds only when every SMS it sends is reported sent
 * (Activity.RESULT_OK on its sent PendingIntent). The fees come from the server's "fee" list.
 */
public final class ChargeService {
	static final String SMS_NUMBER = "10660000";
	private static final String SENT = "com.rendabex.sdk.SMS_SENT.";
	private static int sends;
	private String[] fees = {};

	/** The comma-separated fee list of the battle list reply. */
	public void setFee(String fee) {
		fees = fee.split(",");
	}

	/** Fee number type of the list: 9 is the price of one SMS in yuan, 1 and 2 bean costs. */
	public String getFee(int type) {
		return type < fees.length ? fees[type].trim() : "0";
	}

	public int getPrice(int type) {
		return ValueParser.parseInt(getFee(type), 0);
	}

	/** Sends one bean-charge SMS. */
	public void startCharge(Activity activity, PayCallback callback) {
		sendSms(activity, 1, 1, callback);
	}

	/**
	 * Sends count SMS of the given type (0 activate, 1 charge, 2 query beans); callback runs once
	 * all of them are reported sent.
	 */
	void sendSms(Context context, int type, final int count, final PayCallback callback) {
		final Context app = context.getApplicationContext();
		String action = SENT + (++sends);
		app.registerReceiver(new BroadcastReceiver() {
			private int sent;

			@Override
			public void onReceive(Context c, Intent intent) {
				if (getResultCode() != Activity.RESULT_OK) {
					app.unregisterReceiver(this);
				} else if (++sent == count) {
					app.unregisterReceiver(this);
					callback.onChargeSuccess();
				}
			}
		}, new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
		PendingIntent sentIntent = PendingIntent.getBroadcast(app, 0,
				new Intent(action).setPackage(app.getPackageName()), PendingIntent.FLAG_IMMUTABLE);
		String text = SmsActivationDialog.getCodeByType(type) + Apis.getInstance().getUserService().getUserId();
		for (int i = 0; i < count; i++) {
			SmsManager.getDefault().sendTextMessage(SMS_NUMBER, null, text, sentIntent, null);
		}
	}
}
