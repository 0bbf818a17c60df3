/*
 * Acts on the option chosen in the pay-option dialog.
 */
package com.selranix.tini_live.activity.order.breakfast;

import android.view.View;

import com.selranix.tini_live.api.LogCabinApi;

import java.util.HashMap;

class PayOptionClickListener implements View.OnClickListener {
	final PayClickListener listener;

	PayOptionClickListener(PayClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// The dialog is closed first, then its selected index is read.
		listener.adapter.activity.buttonDialog.cancel();
		final int option = listener.adapter.activity.buttonDialog.initViews()
				.getSelectedIndex();
		// Index 0 opens the password dialog for the order's amount, index 1 starts online payment,
		// and any other index does nothing.
		switch (option) {
		case 0:
			listener.adapter.activity.showMessageDialog("￥"
					+ listener.payMoney, new PasswordPayClickListener(this),
					new PayDialogKeyListener(this));
			break;
		case 1:
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("intCid", listener.adapter.user.getId() + "");
			params.put("strPayType", "1009");
			params.put("strOrderNum", listener.orderCode);
			// Online payment sends an empty password, and the reply goes to OnlinePayCallback.
			params.put("strPwd", "");
			params.put("strActionType", "1001");

			LogCabinApi.payForBreakfastOrder(params, new OnlinePayCallback(
					this));
			break;
		default:
			break;
		}

	}
}
