/*
 * Handles the server reply when online payment is chosen. It reads the order code and amount to
 * pay from the returned JSON and passes them to the adapter's payController. The chain
 * listener.listener.adapter goes through PayOptionClickListener and PayClickListener to reach the
 * adapter.
 */
package com.selranix.tini_live.activity.order.breakfast;

import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

import org.json.JSONObject;

class OnlinePayCallback extends EntityCallback<String> {
	final PayOptionClickListener listener;

	OnlinePayCallback(PayOptionClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onStart() {
		// Paired with onFinish, which hides the progress dialog again.
		listener.listener.adapter.activity.showProgressDialog("提交中...");
	}

	@Override
	public void onSuccess(WebServiceResultEntity data) {
		JSONObject json;
		try {
			// The result must be a JSON string with OrderCode and MoneySF; a failed cast, bad JSON
			// or a missing key all end in the generic error toast below.
			json = new JSONObject((String) data.getResult());
			String orderCode = json.getString("OrderCode");
			String payMoney = json.getString("MoneySF");

			listener.listener.adapter.payController.pay(
					orderCode, payMoney, "网上预约早餐", "预约早餐消费");
		} catch (Exception e) {
			ToastUtil.showToast(listener.listener.adapter.activity,
					"服务器返回数据出错！");
		}
	}

	@Override
	public void onFailure(String error) {
		ToastUtil.showToast(listener.listener.adapter.activity,
				error);
	}

	@Override
	public void onFinish() {
		listener.listener.adapter.activity.dismissProgressDialog();
	}
}
