/*
 * Makes the back key cancel the payment dialog once per press. A non-repeated back press is
 * consumed on both key-down and key-up, the cancel runs only on key-up, and other keys pass
 * through.
 */
package com.selranix.tini_live.controller;

import android.content.DialogInterface;
import android.view.KeyEvent;

class PayKeyListener implements DialogInterface.OnKeyListener {
	final BankCardController controller;

	PayKeyListener(BankCardController controller) {
		this.controller = controller;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (event.getAction() == KeyEvent.ACTION_UP) {
				controller.activity.messageDialog.cancel();
			}
			return true;
		} else {
			return false;
		}
	}
}
