/*
 * Applies a confirmed receipt to the adapter's list: the order whose code matches gets state 1014
 * and "已完成" (completed), which getView draws with no action buttons. A progress dialog covers the
 * request from onStart to onFinish. Failure toasts the error text, while success shows no toast.
 */
package com.selranix.tini_live.activity.order.vegetables;

import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

class ReceiveCallback extends EntityCallback<String> {
	final ReceiveConfirmListener parent;

	ReceiveCallback(ReceiveConfirmListener l) {
		parent = l;
	}

	@Override
	public void onStart() {
		parent.parent.adapter.activity.showProgressDialog("提交中...");
	}

	@Override
	public void onSuccess(WebServiceResultEntity wrs) {
		for (int i = 0; i < parent.parent.adapter.orders.size(); i++) {
			if (parent.parent.adapter.orders.get(i).getCode()
					.equals(parent.parent.orderCode)) {
				parent.parent.adapter.orders.get(i).setIsStateType("1014");
				parent.parent.adapter.orders.get(i).setIsStateValue("已完成");
				parent.parent.adapter.notifyDataSetChanged();
				break;
			}
		}
	}

	@Override
	public void onFailure(String error) {
		ToastUtil.showToast(parent.parent.adapter.activity, error);
	}

	@Override
	public void onFinish() {
		parent.parent.adapter.activity.dismissProgressDialog();
	}
}
