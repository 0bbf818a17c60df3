/*
 * Submits a password payment from the message dialog.
 */
package com.selranix.tini_live.activity.order.breakfast;

import android.view.View;

import com.selranix.tini_live.api.LogCabinApi;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.util.DesCipher;

import java.util.HashMap;

class PasswordPayClickListener implements View.OnClickListener {
	final PayOptionClickListener listener;

	PasswordPayClickListener(PayOptionClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// An empty password only shows a toast, and no request is sent.
		if (listener.listener.adapter.activity.messageDialog.getPassword().equals("")) {
			ToastUtil.showToast(listener.listener.adapter.activity,
					"请输入支付密码");
		} else {
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("intCid", listener.listener.adapter.user.getId() + "");
			params.put("strPayType", "1006");
			params.put("strOrderNum", listener.listener.orderCode);
			// The password is DES-encrypted with DesCipher.KEY before sending. Pay type 1006
			// separates this from the online option, which sends 1009 and an empty password.
			params.put("strPwd", DesCipher.encryptDes(
					listener.listener.adapter.activity.messageDialog
							.getPassword(), DesCipher.KEY));
			params.put("strActionType", "1001");

			LogCabinApi.payForBreakfastOrder(params, new PasswordPayCallback(this));
		}
	}
}
