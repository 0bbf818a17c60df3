/*
 * Stops the button's media recorder each time the dialog it is attached to is dismissed.
 */
package com.selranix.tini_live.views;

import android.content.DialogInterface;

class RecordButtonDismissListener implements DialogInterface.OnDismissListener {

    final RecordButton button;

    RecordButtonDismissListener(RecordButton button) {
        this.button = button;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        button.stopMediaRecorder();
    }
}
