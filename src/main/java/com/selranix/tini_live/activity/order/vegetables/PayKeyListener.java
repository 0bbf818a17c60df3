/*
 * Makes the back key on the password dialog return to the payment-type choice instead of simply
 * closing.
 */
package com.selranix.tini_live.activity.order.vegetables;

import android.content.DialogInterface;
import android.view.KeyEvent;

class PayKeyListener implements DialogInterface.OnKeyListener {
	final PayTypeDialogListener parent;

	PayKeyListener(PayTypeDialogListener l) {
		parent = l;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		boolean handled = false;
		// Only a non-repeated back event is handled; its down and up events are both consumed, and
		// the dialogs switch on the up event.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			if (event.getAction() == KeyEvent.ACTION_UP) {
				parent.parent.adapter.activity.buttonDialog.show();
				parent.parent.adapter.activity.messageDialog.cancel();
			}
			handled = true;
		}
		return handled;
	}
}
