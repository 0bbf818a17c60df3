/*
 * Back-key handler for the password dialog. Instead of closing it, it shows a confirm dialog whose
 * buttons either keep the user on it (DismissDialogListener) or leave to the order list
 * (GoOrderDialogListener).
 */
package com.selranix.tini_live.activity.newwashclothes;

import android.content.DialogInterface;
import android.view.KeyEvent;

class PayDialogKeyListener implements DialogInterface.OnKeyListener{
	final PayClickListener owner;
	PayDialogKeyListener(PayClickListener owner){
		this.owner = owner;
	}
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			// Both the press and the release of back are consumed, but the confirm dialog opens
			// only on release, so once per press.
			if (event.getAction() == KeyEvent.ACTION_UP) {
				owner.activity.showDialogWithButtons("", "", "",
						new DismissDialogListener(this), "",
						new GoOrderDialogListener(this));
			}
			return true;
		}
		return false;
	}
}
