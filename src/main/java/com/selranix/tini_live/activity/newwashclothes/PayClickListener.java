/*
 * Handles the choice made in the payment method dialog for one order. Index 0 opens the password
 * dialog, wired to ConfirmPasswordClickListener and PayDialogKeyListener. Index 1 submits the
 * payment directly with pay type "1009" and no password.
 */
package com.selranix.tini_live.activity.newwashclothes;

import android.view.View;
import android.view.View.OnClickListener;

import com.selranix.tini_live.entity.buyThings.PayForOrderOutputVo;

class PayClickListener implements OnClickListener{

	final LaundryWaitListAct activity;
	final String payType;
	final PayForOrderOutputVo orderVo;
	
	PayClickListener(LaundryWaitListAct activity,String payType, PayForOrderOutputVo orderVo){
		
		this.activity = activity;
		this.payType = payType;
		this.orderVo = orderVo;
	}
	@Override
	public void onClick(View v) {
		// The dialog is cancelled first, and its selected index is read afterwards through
		// initViews().
		activity.buttonDialog.cancel();
		switch (activity.buttonDialog.initViews().getSelectedIndex()) {

			// Any index other than 0 or 1 matches no case, so nothing happens.
			case 0:
				activity.showMessageDialog(""+payType,
						new ConfirmPasswordClickListener(this),
						new PayDialogKeyListener(this));
				break;
			case 1:
				activity.submitPayment(orderVo.getOrderNum(), "",
						"1009");
				break;
		}

	}
}
