/*
 * Dialog button handler that only dismisses its own dialog and leaves the payment state alone.
 */
package com.selranix.tini_live.activity.newwashclothes;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener{
	final PayDialogKeyListener owner;
	DismissDialogListener(PayDialogKeyListener owner){
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
