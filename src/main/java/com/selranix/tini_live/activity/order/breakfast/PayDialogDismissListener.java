/*
 * Close button of the pay-option dialog.
 */
package com.selranix.tini_live.activity.order.breakfast;

import android.view.View;

class PayDialogDismissListener implements View.OnClickListener {
	final PayClickListener listener;

	PayDialogDismissListener(PayClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		listener.adapter.activity.buttonDialog.cancel();
	}
}
