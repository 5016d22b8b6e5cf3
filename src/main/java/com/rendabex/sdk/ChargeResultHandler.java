/*
 * Handles the result of a pre-fight operation check and picks one of three outcomes in this order.
 * If SMS messages are still owed (smsCount above zero), it shows a recharge prompt whose button
 * goes to RechargeClickListener. Otherwise, if the result succeeded, it starts the fight at once.
 * Otherwise it shows an error message through the service. The challengerId and battleId given at
 * construction are carried down both fight paths to fightWithCallback.
 */
package com.rendabex.sdk;

import android.app.Activity;
import android.app.AlertDialog;

import com.tom.rendabex.apis.Apis;

public class ChargeResultHandler implements ResultCallback {
    public ChargeResultHandler() {}

    ChargeResultHandler(GameHallServiceImpl service, Activity activity, 
            String challengerId, String battleId) {
        this.service = service;
        this.activity = activity;
        this.challengerId = challengerId;
        this.battleId = battleId;
    }

    private Activity activity;
    private String challengerId;
    private String battleId;
    GameHallServiceImpl service;

    /**
     * Returns true only for null or the empty string, so a string of spaces counts as non-empty.
     */
    public static boolean isNullOrEmpty(String s) {
        return s == null || "".equals(s);
    }

    @Override
    public final void onResult(Object aResult) {
        // Any result object other than an OperationResult makes this cast throw
        // ClassCastException.
        OperationResult result = (OperationResult) aResult;
        Logger.log("\u9884\u5e94\u6218\u7ed3\u679c\uff1a" + result + ";reuslt.oweg=" + result.owed 
                + "; result.st=" + result.isSuccess());
        // smsCount is tested before isSuccess, so a result with smsCount 2 shows the recharge
        // prompt even when isSuccess is true; in that case the flag is passed on to
        // showChargeDialog.
        if (result.smsCount > 0) {

            AlertDialog dlg = new AlertDialog.Builder(activity).setTitle(
                    "\u63D0\u793A")
                    .setMessage(
                            "\u4F59\u989D\u4E0D\u8DB3, \u8FCE\u6218\u9700\u8981\u53D1\u9001"
                                    + result.smsCount
                                    + "\u6761\u77ED\u4FE1, \u77ED\u4FE1"
                                    + Apis.getInstance().getChargeService().getFee(9)
                                    + "\u5143/\u6761")
                    .create();

            dlg.setButton("\u5145\u503C\u5E76\u8FCE\u6218", new RechargeClickListener(this, activity, result,
                            challengerId, battleId));
            // Not cancelable, so the back key cannot close this prompt, and its only button leads
            // to recharge.
            dlg.setCancelable(false);
            dlg.show();
        } else if (result.isSuccess()) {
            // 啟動戰爭
            service.fightWithCallback(challengerId, battleId, activity);
        } else {
            service.showMessage(activity, "\u6CE8\u610F",
                    "\u521D\u59CB\u5316\u5931\u8D25, \u8BF7\u91CD\u542F\u6E38\u620F");
        }
    }
}
