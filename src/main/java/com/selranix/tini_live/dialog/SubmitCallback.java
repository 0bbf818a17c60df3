/*
 * Handles the reply of the spec update. Failures are only logged; on success the selected size
 * goes into the dialog's cart text view, whatever code or data came back.
 */
package com.selranix.tini_live.dialog;

import android.util.Log;

import com.selranix.tini_live.api.ResultCallback;

class SubmitCallback extends ResultCallback<String> {
	private final ProductSubmitListener owner;

	SubmitCallback(ProductSubmitListener owner) {
		this.owner = owner;
	}

	@Override
	public void onFailure(String errmsg) {
		Log.i("ProductAttrDialog",errmsg);
	}

	@Override
	public void onSuccess(String errCode, String errmsg, String data) {
		owner.dialog.cartCountView.setText(owner.dialog.sizeInfo);
	}
}
