/*
 * OK-button handler for the rounded-amount dialog: a click starts a charge through the charge
 * service, passing the page's game and a ChargeCallback that points back here.
 */
package com.rendabex.sdk;

import android.content.DialogInterface;

import com.tom.rendabex.apis.Apis;

final class ChargeConfirmListener implements DialogInterface.OnClickListener {
    private final int coins;
    private final UserInfo item;
    /**
     * Package-private so ChargeCallback can follow owner.owner to reach the page and its game.
     */
    ConfirmClickListener owner;

    ChargeConfirmListener(ConfirmClickListener confirmListener, int roundedCoins,
            UserInfo user) {
        owner = confirmListener;
        coins = roundedCoins;
        item = user;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Apis.getInstance().getChargeService().startCharge(owner.owner.game,
                new ChargeCallback(this));
    }
}
