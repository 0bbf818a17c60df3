/*
 * Handles the "no" button of the refund confirmation built by RefundClickListener. It only
 * dismisses that dialog.
 */
package com.selranix.tini_live.activity.order.washclothes;

import android.content.DialogInterface;

class RefundCancelListener implements DialogInterface.OnClickListener {
    final RefundClickListener parent;

    RefundCancelListener(RefundClickListener parent) {
        this.parent = parent;
	}
	
	public void onClick(DialogInterface dialog, int whichButton) {
		dialog.dismiss();
	}
}
