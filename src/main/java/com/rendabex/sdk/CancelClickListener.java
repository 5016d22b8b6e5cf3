/*
 * Cancel handler for the bean recharge page: a click calls goBack on the page's game and changes
 * nothing else.
 */
package com.rendabex.sdk;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {

    CancelClickListener(BeanRechargeView beanRechargeView) {
        page = beanRechargeView;
    }
     private BeanRechargeView page;
    @Override
    public final void onClick(View v) { page.game.goBack(); }
}
