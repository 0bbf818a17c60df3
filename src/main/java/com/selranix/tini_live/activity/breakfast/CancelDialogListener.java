/*
 * Dialog button handler that cancels the dialog and leaves the activity open, unlike the exit
 * handler, which also finishes it.
 */
package com.selranix.tini_live.activity.breakfast;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final BreakfastProtocolActivity activity;

    CancelDialogListener(BreakfastProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
