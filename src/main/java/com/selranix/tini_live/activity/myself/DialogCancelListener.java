/*
 * Handles the negative button of the logout confirmation dialog by only dismissing it, so the user
 * stays logged in and no stored data is touched.
 */
package com.selranix.tini_live.activity.myself;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class DialogCancelListener implements OnClickListener {
	final LogoutClickListener parent;

	DialogCancelListener(LogoutClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
