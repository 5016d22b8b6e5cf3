/*
 * Handler for the warning dialog's button that does nothing; AlertDialog closes itself after a
 * button click, and the owner argument is ignored.
 */
package com.rendabex.sdk;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    DismissClickListener(ConfirmClickListener owner) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
