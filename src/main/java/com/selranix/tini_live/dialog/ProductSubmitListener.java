/*
 * Submit handler for the spec dialog. It closes the dialog, then sends the cart entry's key id as
 * a string and the selected size to SalesApi.updateSize, and SubmitCallback handles the reply.
 */
package com.selranix.tini_live.dialog;

import android.util.Log;
import android.view.View;

import com.selranix.tini_live.api.SalesApi;

import java.util.HashMap;

class ProductSubmitListener implements View.OnClickListener {
	final ProductAttrDialog dialog;
	ProductSubmitListener(ProductAttrDialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		// Closing first does not lose the values read below, since they stay on the dialog object
		// after it is cancelled.
		dialog.cancel();
		
		//修改规格
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("intKid", String.valueOf(dialog.cartInfo.getKeyId()));
		params.put("strSizeInfo", dialog.sizeInfo);
		Log.i("ProductAttrDialog","入参:"+params.toString());
		SalesApi.updateSize(dialog.hostContext, params, new SubmitCallback(this));
	}
}
