/*
 * Submits a laundry card recharge for the first payment option once the user has typed a pay
 * password into the activity's message dialog. The request carries the customer id, the trimmed
 * amount, the laundry card number and the DES-encrypted password. The reply comes back to
 * RechargeLaundryActivity.onResult under confirmRequestCode.
 */
package com.selranix.tini_live.activity.myself;

import android.view.View;

import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.api.TiniApi;
import com.selranix.tini_live.util.DesCipher;

import java.util.HashMap;

class LaundryPayClickListener implements View.OnClickListener {
	final RechargeLaundryActivity activity;

	LaundryPayClickListener(RechargeLaundryActivity parent) {
		activity = parent;
	}

	@Override
	public void onClick(View v) {
		// An empty password stops here with a toast, and no request is sent.
		if (activity.messageDialog.getPassword().equals("")) {
			ToastUtil.showToast(activity.context, "请输入支付密码");
		} else {
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("intCid", activity.userInfo.getId());
			params.put("strMoney", activity.priceEdit.getText().toString().trim());
			params.put("strCardNumber", activity.userInfo.getLaundryCard());
			params.put("strPayPassword", DesCipher.encryptDes(activity.messageDialog.getPassword(), DesCipher.KEY));

			TiniApi.transferIntoWashCardMoney(activity.context, params, activity, activity.confirmRequestCode);
		}
	}
}
