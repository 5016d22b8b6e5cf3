/*
 * Validates the bean count typed on the recharge page when confirm is pressed. It hides the soft
 * keyboard, rejects non-digit or non-positive input with a warning dialog, and otherwise rounds
 * the count up to a multiple of 200. It then shows a confirmation dialog whose OK button, a
 * ChargeConfirmListener, starts the charge.
 */
package com.rendabex.sdk;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ConfirmClickListener implements View.OnClickListener {
    BeanRechargeView owner;
    private final EditText input;
    private final UserInfo item;

    ConfirmClickListener(BeanRechargeView page, EditText beanInput,
            UserInfo user) {
        owner = page;
        input = beanInput;
        item = user;
    }

    @Override
    public final void onClick(View view) {
        InputMethodManager imm = (InputMethodManager) owner.game
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard first so it does not cover the dialog that follows.
        imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        String text = input.getText().toString();
        // "[0-9]*" also matches an empty field, so empty input passes here and falls to the count
        // check below.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher matcher = pattern.matcher(text);
        final AlertDialog alertDialog = new AlertDialog.Builder(owner.game).create();
        // DismissClickListener does nothing, so the warning is simply closed by AlertDialog's own
        // dismissal after a button click.
        alertDialog.setButton("确定", new DismissClickListener(this));
        alertDialog.setTitle("注意!");
        if (!matcher.matches()) {
            input.requestFocus();
            alertDialog.setMessage("输入只能为数字!");
            alertDialog.show();
        } else {
            int coins = ValueParser.parseInt(text, 0);
            if (coins <= 0) {
                input.requestFocus();
                alertDialog.setMessage("对不起，请重新输入一个大于0的数字!");
                alertDialog.show();
            } else {
                // 向上取整到200的倍数
                if (coins % 200 != 0)
                    coins = coins - coins % 200 + 200;
                final AlertDialog ad = new AlertDialog.Builder(owner.game).create();
                ad.setTitle("充豆");
                ad.setMessage("您需要充的游戏豆数为:" + coins);
                ad.setButton("确定", new ChargeConfirmListener(this, coins,
                        item));
                ad.show();
            }
        }
    }
}
