/*
 * Click handler that cancels the product spec dialog, closing it without sending any change.
 */
package com.selranix.tini_live.dialog;

import android.view.View;

class ProductCancelListener implements View.OnClickListener {
	final ProductAttrDialog dialog;
	ProductCancelListener(ProductAttrDialog dialog){
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
	   dialog.cancel();
	}
}
