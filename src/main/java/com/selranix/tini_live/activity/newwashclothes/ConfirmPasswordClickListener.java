/*
 * Runs when the password dialog is confirmed. An empty password only shows a toast. Otherwise the
 * password goes through DesCipher.encryptDes with DesCipher.KEY, and payment is submitted for the
 * order with pay type "1006".
 */
package com.selranix.tini_live.activity.newwashclothes;

import android.view.View;
import android.view.View.OnClickListener;

import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.util.DesCipher;

class ConfirmPasswordClickListener implements OnClickListener{

	final PayClickListener owner;
	ConfirmPasswordClickListener(PayClickListener owner){
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		// Only the exact empty string is rejected, so a password of spaces is passed on.
		if (owner.activity.messageDialog.getPassword().equals("")) {
			ToastUtil.showToast(owner.activity.context, "");
		} else {
			owner.activity.submitPayment(owner.orderVo.getOrderNum(), DesCipher.encryptDes(
					owner.activity.messageDialog.getPassword(), DesCipher.KEY), "1006");

		}

	}
}
