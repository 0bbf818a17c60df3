/*
 * Back key handler for the password dialog that returns the user to the pay-option dialog.
 */
package com.selranix.tini_live.activity.order.breakfast;

import android.content.DialogInterface;
import android.view.KeyEvent;

class PayDialogKeyListener implements DialogInterface.OnKeyListener {
	final PayOptionClickListener listener;

	PayDialogKeyListener(PayOptionClickListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Both the down and up events of the first press are consumed, so the default dismiss
		// never runs; the dialog switch happens only on key up.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (event.getAction() == KeyEvent.ACTION_UP) {
				listener.listener.adapter.activity.buttonDialog.show();
				listener.listener.adapter.activity.messageDialog.cancel();
			}
			return true;
		} else {
			return false;
		}
	}
}
