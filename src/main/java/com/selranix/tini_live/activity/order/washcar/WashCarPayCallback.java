package com.selranix.tini_live.activity.order.washcar;

import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.entity.buyThings.PayForOrderOutputVo;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

/**
 * Submits payment for a wash-car order, showing a progress dialog for the life of the request.
 */
class WashCarPayCallback extends EntityCallback<PayForOrderOutputVo> {
	final WashCarOrderPayActivity activity;
	WashCarPayCallback(WashCarOrderPayActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onStart() {
		this.activity.showProgressDialog("提交中...");
	}

	@Override
	public void onSuccess(WebServiceResultEntity retEntity) {
		// The result is cast without a null check, so a success with no result payload throws
		// here.
		PayForOrderOutputVo outputVo = (PayForOrderOutputVo) retEntity.getResult();
		// The order code and amount come from the server response, not from local state, so
		// payment uses the server's figures.
		this.activity.payController.pay(outputVo.getOrderCode(),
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
