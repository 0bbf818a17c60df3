/*
 * Handles the reply to submitting the basket as an order. It shows a progress dialog on start. On
 * success it opens the payment dialog with the amount to pay and overwrites the stored basket, and
 * on failure it toasts the error. It dismisses the progress dialog in onFinish.
 */
package com.selranix.tini_live.activity.newwashclothes;

import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.entity.buyThings.PayForOrderOutputVo;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

class SubmitOrderCallback extends EntityCallback<PayForOrderOutputVo>{

	final SubmitWashOrderListener owner;
	
	SubmitOrderCallback(SubmitWashOrderListener owner){
		this.owner = owner;
	}
	@Override
	public void onStart() {
		
		owner.activity.showProgressDialog("");
	}

	@Override
	public void onSuccess(WebServiceResultEntity result) {

		PayForOrderOutputVo vo =(PayForOrderOutputVo)result.getResult();
		// The amount shown is totalPrice when no coupon is selected, and afterCouponPrice
		// otherwise, turned into text by concatenation.
		if (owner.activity.selectedCoupon == null) {
			owner.activity.showPayDialog(vo, owner.activity.totalPrice + "");
		} else {
			owner.activity.showPayDialog(vo, owner.activity.afterCouponPrice + "");
		}
		
		//清除发送后的本地缓存
		owner.activity.settings4.putString("clothesOrderList", "");
	}

	@Override
	public void onFailure(String errorStr) {
		ToastUtil.showToast(owner.activity.context, errorStr);
	}

	@Override
	public void onFinish() {
		owner.activity.dismissProgressDialog();
	}
}
