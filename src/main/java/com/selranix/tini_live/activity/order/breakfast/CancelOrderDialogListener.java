/*
 * Negative button of the cancel-order dialog; it closes the dialog and sends nothing.
 */
package com.selranix.tini_live.activity.order.breakfast;

import android.content.DialogInterface;

class CancelOrderDialogListener implements DialogInterface.OnClickListener {
	final CancelOrderClickListener listener;

	CancelOrderDialogListener(CancelOrderClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
