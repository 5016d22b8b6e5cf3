/*
 * Runs after a successful charge: it shows a delay notice in a dialog the user cannot cancel, then
 * starts a PollTask that gets the same notice and dialog. It reaches the game context by walking
 * back up the chain ChargeConfirmListener, ConfirmClickListener, BeanRechargeView.
 */
package com.rendabex.sdk;

import android.app.AlertDialog;

import com.tom.rendabex.RendaBex;

final class ChargeCallback implements PayCallback {

    final ChargeConfirmListener parent;

    ChargeCallback(ChargeConfirmListener confirmListener) {
        parent = confirmListener;
    }

    @Override
    public final void onChargeSuccess() {
        DelayNotice delayNotice = new DelayNotice("充豆已成功，存在延时现象，稍后请打开个人资料查看结果", 3);
        CloseAction close = new CloseAction(this);
        RendaBex game = parent.owner.owner.game;

        AlertDialog dialog = new AlertDialog.Builder(game).create();
        dialog.setMessage(delayNotice.message);
        dialog.setOnCancelListener(new CancelListener(delayNotice, close));
        // With setCancelable(false) the back key cannot close the dialog; the cancel listener runs
        // only if code cancels it.
        dialog.setCancelable(false);
        dialog.show();

        PollTask pollTask = new PollTask(delayNotice, dialog);
        pollTask.execute();
    }
}
