/*
 * Handles the refund button on a row. It reads the order number from the clicked view's tag and
 * asks for confirmation. RefundCancelListener closes the dialog, and RefundConfirmListener sends
 * the refund for that order number.
 */
package com.selranix.tini_live.activity.order.washclothes;

import android.view.View;

public class RefundClickListener implements View.OnClickListener {
    final MyNetOrderRecyclerViewAdp adapter;

    public RefundClickListener(MyNetOrderRecyclerViewAdp adapter) {
        this.adapter = adapter;
	}
	
	public void onClick(View v) {
        final String orderNum = (String) v.getTag();
        adapter.activity.showDialogWithButtons("提示", "确定退款？", "否",
                new RefundCancelListener(RefundClickListener.this), "是",
        new RefundConfirmListener(RefundClickListener.this, orderNum));
	}
	
}
