/*
 * Click handler that closes the coupon tip dialog it was built with, whichever view was clicked.
 */
package com.selranix.tini_live.dialog;

import android.view.View;

class CouponCancelListener implements View.OnClickListener {
	final CouponTipDialog dialog;

	CouponCancelListener(CouponTipDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
