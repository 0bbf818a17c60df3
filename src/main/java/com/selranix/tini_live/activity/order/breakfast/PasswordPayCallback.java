/*
 * Handles the reply to a password payment. It reaches the adapter through three links:
 * PasswordPayClickListener, PayOptionClickListener and PayClickListener. On success it closes both
 * payment dialogs and marks the matching order as paid, so getView shows that row's paid-state
 * controls.
 */
package com.selranix.tini_live.activity.order.breakfast;

import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

class PasswordPayCallback extends EntityCallback<String> {
	final PasswordPayClickListener listener;

	PasswordPayCallback(PasswordPayClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onStart() {
		listener.listener.listener.adapter.activity.showProgressDialog(
				"提交中...");
	}

	@Override
	public void onSuccess(WebServiceResultEntity data) {
		// Called with the user id before the dialogs close; its effect comes from messageDialog.
		listener.listener.listener.adapter.activity.messageDialog
				.requestPay(listener.listener.listener.adapter.user.getId());
		ToastUtil.showToast(listener.listener.listener.adapter.activity, "付款成功");
		listener.listener.listener.adapter.activity.messageDialog.cancel();
		listener.listener.listener.adapter.activity.buttonDialog.cancel();
		// Stops at the first order whose code matches. If none matches, the list is left unchanged
		// and no redraw happens.
		for (int i = 0; i < listener.listener.listener.adapter.orders
				.size(); i++) {
			if (listener.listener.listener.adapter.orders.get(i)
					.getCode()
					.equals(listener.listener.listener.orderCode)) {
				// Setting the state code moves the row into the paid branch of getView, which may
				// offer cancel depending on the pickup time.
				listener.listener.listener.adapter.orders.get(i)
						.setIsStateType(
								"1002");
				listener.listener.listener.adapter.orders.get(i)
						.setIsStateValue("已付款");
				listener.listener.listener.adapter.notifyDataSetChanged();
				break;
			}
		}
	}

	@Override
	public void onFailure(String error) {
		ToastUtil.showToast(listener.listener.listener.adapter.activity
				, error);
	}

	@Override
	public void onFinish() {
		listener.listener.listener.adapter.activity
				.dismissProgressDialog();
	}
}
