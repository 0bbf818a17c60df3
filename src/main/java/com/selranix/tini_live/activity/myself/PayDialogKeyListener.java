/*
 * Makes the back key cancel the payment password dialog when the key is released. A non-repeated
 * back press returns true for both its down and up events, so both are consumed. Repeated presses
 * and other keys return false and get default handling.
 */
package com.selranix.tini_live.activity.myself;

import android.content.DialogInterface;
import android.content.DialogInterface.OnKeyListener;
import android.view.KeyEvent;

class PayDialogKeyListener implements OnKeyListener {
	final RechargeLaundryActivity activity;

	PayDialogKeyListener(RechargeLaundryActivity parent) {
		this.activity =parent;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (event.getAction() == KeyEvent.ACTION_UP) {
				activity.messageDialog.cancel();
			}
			return true;
		}
		return false;
	}
}
