/*
 * Applies the result of a vegetable-order cancellation to the list shown by the adapter, covering
 * the request with a progress dialog from onStart to onFinish and toasting the error text on
 * failure.
 */
package com.selranix.tini_live.activity.order.vegetables;

import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

class CancelOrderCallback extends EntityCallback<String> {
	final CancelOrderConfirmListener parent;

	CancelOrderCallback(CancelOrderConfirmListener l) {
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
				// An order still in state 1001 is dropped from the list; any other matched order
				// stays and is relabelled with state 1004 and "已撤单".
				if (parent.parent.adapter.orders.get(i).getIsStateType()
						.equals("1001")) {
					parent.parent.adapter.orders.remove(i);
					parent.parent.adapter.notifyDataSetChanged();
				} else {
					parent.parent.adapter.orders.get(i).setIsStateType("1004");
					parent.parent.adapter.orders.get(i).setIsStateValue(
							"已撤单");
					parent.parent.adapter.notifyDataSetChanged();
				}
				// Required after remove(i): the removal shifts later orders down, so continuing
				// would skip the order that moved into slot i.
				break;
			}
		}
		ToastUtil.showToast(parent.parent.adapter.activity, "撤单成功");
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
