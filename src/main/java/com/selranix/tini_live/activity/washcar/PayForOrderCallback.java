/*
 * Handles the reply to an order submission and hands payment to BankCardController. onSuccess
 * passes the returned order code and amount from getMoneySF to pay, together with two fixed
 * description strings. onFailure shows the error text as a toast. A progress dialog is shown in
 * onStart and dismissed in onFinish.
 */
package com.selranix.tini_live.activity.washcar;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.controller.BankCardController;
import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.entity.buyThings.PayForOrderOutputVo;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

public class PayForOrderCallback extends EntityCallback<PayForOrderOutputVo> {
	final BaseActivity activity;
	final BankCardController payController;
	public PayForOrderCallback(BaseActivity activity, BankCardController payController) {
		this.activity = activity;
		this.payController = payController;
	}
	
	@Override
	public void onStart() {
		this.activity.showProgressDialog("提交中...");
	}

	@Override
	public void onSuccess(WebServiceResultEntity retEntity) {
		// The result must be a non-null PayForOrderOutputVo, or the cast or the getter calls
		// throw.
		PayForOrderOutputVo outputVo = (PayForOrderOutputVo) retEntity.getResult();
		this.payController.pay(outputVo.getOrderCode(),
				outputVo.getMoneySF(), "洗车消费", "替你办洗车服务业务");
	}

	@Override
	public void onFailure(String error) {
		ToastUtil.showToast(this.activity.context, error);
	}
	
	@Override
	public void onFinish() {
		this.activity.dismissProgressDialog();
	}
}
