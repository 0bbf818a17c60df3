/*
 * Handles the "no" button of the give-up-payment prompt built by PayBackKeyListener2. It only
 * dismisses that prompt.
 */
package com.selranix.tini_live.activity.order.washclothes;

import android.content.DialogInterface;

class DismissPayDialogListener implements DialogInterface.OnClickListener {
    final PayBackKeyListener2 parent;

    DismissPayDialogListener(PayBackKeyListener2 parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int whichButton) {
            dialog.dismiss();
		}
	}
