/*
 * Closes the cancel-confirmation dialog when its negative button is pressed; no request is sent
 * and the order list is untouched.
 */
package com.selranix.tini_live.activity.order.vegetables;

import android.content.DialogInterface;

class CancelOrderDismissListener implements DialogInterface.OnClickListener {
	final CancelOrderClickListener parent;

	CancelOrderDismissListener(CancelOrderClickListener l) {
		parent = l;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
