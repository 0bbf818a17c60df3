/*
 * Dialog button handler that cancels the dialog and then finishes the owning activity, closing the
 * breakfast screen.
 */
package com.selranix.tini_live.activity.breakfast;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
    final BreakfastProtocolActivity activity;

    ExitDialogListener(BreakfastProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        activity.finish();
    }
}
