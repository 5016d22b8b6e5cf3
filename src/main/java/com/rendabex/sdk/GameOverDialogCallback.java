/*
 * Shows the game-over dialog once a score upload returns. It reads a GameOverResult and builds
 * either a win message that includes the medal count or a fixed loss message. It then adds one
 * button whose ReturnToMenuListener closes the dialog and opens the RendaBex activity.
 */
package com.rendabex.sdk;

import android.app.Activity;
import android.app.AlertDialog;

final class GameOverDialogCallback implements ResultCallback {
    GameOverDialogCallback(ScoreSubmitter owner, Activity activity) {
        this.activity = activity;
    }

    private final Activity activity;

    @Override
    public final void onResult(Object aResult) {

        // Any object other than a GameOverResult makes this cast throw ClassCastException.
        GameOverResult result = (GameOverResult) aResult;
        // 判断是否胜利
        String message;

        // Only the win message includes result.medals; the loss text never changes.
        if (result.won) {
            message = "\u606D\u559C\u60A8\u80DC\u5229\u4E86!\n\u60A8\u83B7\u5F97\u4E86"
                    + result.medals
                    + "\u5757\u91D1\u724C! \u7EE7\u7EED\u4E0B\u6218\u4E66PK\u5176\u4ED6\u73A9\u5BB6, \u8D62\u53D6\u91D1\u724C\u62BD\u5927\u5956!";
        } else {
            message = "\u5BF9\u4E0D\u8D77, \u60A8\u672A\u80FD\u53D6\u5F97\u80DC\u5229. \u4E0D\u8981\u6C14\u9981, \u4E0B\u6B21\u7EE7\u7EED\u52AA\u529B\u5662!\n";
        }
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("\u6E38\u620F\u7ED3\u675F").setMessage(message).create();
        dialog.setButton("\u56DE\u5230\u5927\u5385", new ReturnToMenuListener(this, dialog, activity));
        // The dialog stays cancelable, so the back key closes it without starting RendaBex.
        dialog.show();
    }
}
