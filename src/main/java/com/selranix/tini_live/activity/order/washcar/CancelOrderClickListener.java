/*
 * Handles a tap on one wash-car row's cancel button. onClick asks for confirmation through the
 * adapter's activity, and the yes handler calls the delete API with this object as the
 * ResultListener. A successful result sets the order at the captured position to state "1004",
 * which the adapter shows as withdrawn, and then redraws the list. A failed result shows the
 * server message as a toast.
 */
package com.selranix.tini_live.activity.order.washcar;

import android.view.View;

import com.selranix.tini_live.entity.WebServiceResult;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.api.ResultListener;

/**
 * 洗车订单取消事件监听器,实现了按钮的点击事件和结果的回调
 * 
 */
class CancelOrderClickListener implements View.OnClickListener, ResultListener {

	/**
	 * 订单适配器
	 */
	final WashCarOrderAdapter adapter;
	/**
	 * 订单取消的订单编号
	 */
	String orderNumber;
	/**
	 * 本次请求的请求码
	 */
	int requestCode;
	/**
	 * 取消的项在列表中的位置
	 */
	private int position;
	
	/**
	 * 构造函数初始化
	 * 
	 * @param adapter
	 *            订单适配器
	 * @param orderNumber
	 *            订单编号
	 * @param position
	 *            取消的项在列表中的位置
	 */
	public CancelOrderClickListener(WashCarOrderAdapter adapter,
			String orderNumber, int position) {
		this.adapter = adapter;
		// This listener uses the fixed code 1001, and each callback ignores any other code, so the
		// listener reacts only to the request it started itself.
		this.requestCode = 1001;
		// The position is captured when getView binds the row. On success, this index in
		// adapter.orders is written.
		this.position = position;
		this.orderNumber = orderNumber;
	}

	@Override
	public void onStateChanged(int requestCode) {
		if (requestCode == this.requestCode) {
			this.adapter.activity.showProgressDialog("提交中...");
		}
	}

	@Override
	public void onResult(WebServiceResult result, int requestCode) {
		if (requestCode == this.requestCode) {
			if (result.isSuccess()) {
				(this.adapter.orders.get(this.position)).setOrderState("1004");
				this.adapter.notifyDataSetChanged();
			} else {
				ToastUtil.showToast(this.adapter.context, result.getMessage());
			}
		}
	}

	@Override
	public void onFailed(int requestCode) {
		this.adapter.activity.dismissProgressDialog();
	}

	@Override
	public void onClick(View v) {
		this.adapter.activity.showDialogWithButtons("提示",
				"确定取消当前订单？",
				"否", new CancelDialogNegativeListener(
						this), "是", new CancelDialogPositiveListener(
						this));
	}

}
