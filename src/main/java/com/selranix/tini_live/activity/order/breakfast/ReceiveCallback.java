/*
 * Handles the reply to a confirmed receipt. On success it moves the matching order to state 1014
 * so its row shows the like checkbox. A failure only shows the server's message.
 */
package com.selranix.tini_live.activity.order.breakfast;

import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

class ReceiveCallback extends EntityCallback<String> {
	final ReceiveConfirmListener listener;

	ReceiveCallback(ReceiveConfirmListener listener) {
		this.listener = listener;
	}

	@Override
	public void onStart() {
		listener.listener.adapter.activity.showProgressDialog("提交中...");
	}

	@Override
	public void onSuccess(WebServiceResultEntity data) {
		// Only the first order with a matching code is changed; with no match nothing is redrawn.
		for (int i = 0; i < listener.listener.adapter.orders.size(); i++) {
			if (listener.listener.adapter.orders.get(i).getCode()
					.equals(listener.listener.orderCode)) {
				listener.listener.adapter.orders.get(i).setIsStateType(
						"1014");
				listener.listener.adapter.orders.get(i).setIsStateValue("已完成");
				listener.listener.adapter.notifyDataSetChanged();
				break;
			}
		}
	}

	@Override
	public void onFailure(String error) {
		ToastUtil.showToast(listener.listener.adapter.activity, error);
	}

	@Override
	public void onFinish() {
		listener.listener.adapter.activity.dismissProgressDialog();
	}
}
