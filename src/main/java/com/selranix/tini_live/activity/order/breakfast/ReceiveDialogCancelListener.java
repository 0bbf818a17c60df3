/*
 * Negative button of the receive dialog; it closes the dialog and sends nothing.
 */
package com.selranix.tini_live.activity.order.breakfast;

import android.content.DialogInterface;

class ReceiveDialogCancelListener implements DialogInterface.OnClickListener {
	final ReceiveClickListener listener;

	ReceiveDialogCancelListener(ReceiveClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
