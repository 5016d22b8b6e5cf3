/*
 * Builds the bean recharge screen at runtime and shows it on a shared ViewFlipper. One instance
 * exists, and getInstance rebinds the game and flipper on each call, so it must run before
 * showRechargeView. The screen shows the user's current bean count, a numeric input, a fee tip and
 * confirm and cancel buttons. Cancel returns through the game; confirm passes the input field and
 * the user to ConfirmClickListener, which validates the entry, rounds it and starts the charge
 * dialogs.
 */
package com.rendabex.sdk;

import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.tom.rendabex.RendaBex;

public class BeanRechargeView extends BasePage {

    /**
     * Created eagerly; its game and flipper stay unset until the first getInstance call.
     */
    private static BeanRechargeView instance = new BeanRechargeView();

    private BeanRechargeView() {}

    /**
     * Synchronized on the class, but each call overwrites game and flipper on the single instance,
     * and pages already shown read those same fields.
     */
    public static synchronized BeanRechargeView getInstance(RendaBex game,
            ViewFlipper flipper) {
        instance.game = game;
        instance.flipper = flipper;
        return instance;
    }

    public final void showRechargeView(final UserInfo item) {

        LinearLayout frame = createLayout(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT, LinearLayout.VERTICAL);
        // These params fill the width and wrap the height; they are reused for the button panel.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;

        Drawable drawable = game.getResources().getDrawable(
                android.R.drawable.editbox_background);
        drawable.setAlpha(0);
        // 1.标题
        View title = createTitle("充游戏豆");

        // 2.输入区域
        LinearLayout rootSection = new LinearLayout(game);
        rootSection.setOrientation(LinearLayout.VERTICAL);
        rootSection.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT));
        rootSection.setPadding(UiStyle.padding, UiStyle.padding,
                UiStyle.padding, UiStyle.padding);

        // 3.提示信息
        TextView info = new TextView(game);

        // The bean count is read once when the page is built, so the text does not update if
        // item.beans changes later.
        info.setText("您目前拥有的游戏豆数为" + item.beans
                + ",请输入您要充的游戏豆数");

        // 4.数字输入框
        EditText beanInput = new EditText(game);
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are in pixels, so the 30-pixel gap above the input varies in physical size
        // across screen densities.
        lp1.setMargins(0, 30, 0, 0);
        lp1.gravity = Gravity.CENTER_VERTICAL;
        beanInput.setLayoutParams(lp1);
        // A numeric keyboard; ConfirmClickListener still validates the text.
        beanInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        beanInput.setHint("请输入要充的游戏豆数");
        // 5.充游戏豆资费提示
        TextView feeTip = new TextView(game);
        feeTip.setText("*您输入的游戏豆数应为200的整数倍\n\n\n"
                + "*充200游戏豆资费2元，请输入准确的游戏豆数");
        TextView filler = new TextView(game);

        // Weight 1 lets the empty filler view take the spare height, which pushes the buttons toward
        // the bottom.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        layoutParams1.gravity = Gravity.CENTER_VERTICAL;
        filler.setText("");
        filler.setLayoutParams(layoutParams1);

        // 6.底部按钮区域: 确认 和 取消
        LinearLayout btnPanel = new LinearLayout(game);
        btnPanel.setLayoutParams(layoutParams);
        btnPanel.setOrientation(LinearLayout.HORIZONTAL);
        btnPanel.setGravity(Gravity.CENTER);
        Button confirmButton = new Button(game);
        confirmButton.setText("确认");
        confirmButton.setTextSize(24f);
        UiStyle.styleButton(confirmButton);

        View space = new View(game);
        // A fixed 20-pixel-wide spacer separates the two buttons.
        space.setLayoutParams(new LinearLayout.LayoutParams(20,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        Button cancelButton = new Button(game);
        cancelButton.setText("取消");
        cancelButton.setTextSize(24f);
        UiStyle.styleButton(cancelButton);
        cancelButton.setOnClickListener(new CancelClickListener(BeanRechargeView.this));

        btnPanel.addView(confirmButton);
        btnPanel.addView(space);
        btnPanel.addView(cancelButton);

        rootSection.addView(info);
        rootSection.addView(beanInput);
        rootSection.addView(feeTip);
        rootSection.addView(filler);
        rootSection.addView(btnPanel);
        frame.addView(title);
        frame.addView(rootSection);

        // Each call adds a new frame to the flipper, so repeated calls stack pages. showNext moves
        // to the child after the current one, which is this frame when the current page was the
        // last child.
        flipper.addView(frame);
        flipper.showNext();

        // The confirm handler holds beanInput, so it reads whatever text is in the field at click
        // time.
        confirmButton.setOnClickListener(new ConfirmClickListener(BeanRechargeView.this, beanInput,item));

    }

}
