/*
 * Handles the single confirm button of the barcode dialog opened by CancelOrderClickListener: a
 * click cancels that dialog and does nothing more.
 */
package com.selranix.tini_live.activity.order.washclothes;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final CancelOrderClickListener parent;

    CancelDialogListener(CancelOrderClickListener parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int arg1) {
		dialog.cancel();
		}
	}
