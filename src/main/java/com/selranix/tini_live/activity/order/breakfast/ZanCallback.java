/*
 * Handles the reply to a like request for one row. On success it updates the order's flag and
 * zanStates at the stored position, then redraws. getView then sees the row as liked and disables
 * the checkbox.
 */
package com.selranix.tini_live.activity.order.breakfast;

import android.widget.CompoundButton;

import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

class ZanCallback extends EntityCallback<String> {
	final ZanCheckListener listener;
	final CompoundButton button;

	ZanCallback(ZanCheckListener listener, CompoundButton button) {
		this.listener = listener;
		this.button = button;
	}

	@Override
	public void onStart() {
		listener.adapter.activity.showProgressDialog("提交中...");
	}

	@Override
	public void onSuccess(WebServiceResultEntity data) {
		// Both stores are updated because getView reads zanStates, while addOrders rebuilds it
		// from the orders' flags.
		listener.adapter.orders.get(listener.position).setIfZan(true);
		listener.adapter.zanStates.put(listener.position, true);
		// Set directly too, so the pressed button shows the new text even before the redraw
		// rebinds it.
		button.setText("已赞");
		listener.adapter.notifyDataSetChanged();
	}

	@Override
	public void onFailure(String error) {
		ToastUtil.showToast(listener.adapter.activity, error);
	}

	@Override
	public void onFinish() {
		listener.adapter.activity.dismissProgressDialog();
	}
}
