/*
 * Handles the server reply to a payment submission, and the pay type set at construction picks the
 * path. With "1006" it calls requestPay on the message dialog with the user id, shows a toast,
 * opens NewWashClothesOrderAct and finishes the screen. With "1009" it passes the order code and
 * the amount from the reply to payController. Any other type does nothing on success.
 */
package com.selranix.tini_live.activity.newwashclothes;

import android.content.Intent;

import com.selranix.tini_live.activity.order.washclothes.NewWashClothesOrderAct;
import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.entity.buyThings.PayForOrderOutputVo;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

class PayCallback extends EntityCallback<PayForOrderOutputVo>{

	final LaundryWaitListAct activity;
	final String payType;
	
	PayCallback(LaundryWaitListAct activity,String payType){
		this.activity = activity;
		this.payType = payType;
	}
	@Override
	public void onStart() {
		activity.showProgressDialog("");
	}

	@Override
	public void onSuccess(WebServiceResultEntity result) {
		
		// The reply object is used only on the "1009" path.
		PayForOrderOutputVo vo =(PayForOrderOutputVo) result.getResult();
		// The two checks are separate ifs, but a single payType string can match only one of them.
		if (payType.equals("1006")) {
			activity.messageDialog.requestPay(activity.user.getId());
			ToastUtil.showToast(activity.context,
					"");
			Intent intent = new Intent(activity,
					NewWashClothesOrderAct.class);
			activity.startActivity(intent);
			activity.finish();
		}
		if(payType.equals("1009")){
			// The order code and amount come from the server's reply, not from the prices held
			// locally.
			activity.payController.pay(vo.getOrderCode(), vo.getMoneySF(),
					"替你洗衣服务业务", "");
		}
		

	}

	@Override
	public void onFailure(String errorStr) {
		ToastUtil.showToast(activity.context, errorStr);
	}

	@Override
	public void onFinish() {
		activity.dismissProgressDialog();
	}
}
