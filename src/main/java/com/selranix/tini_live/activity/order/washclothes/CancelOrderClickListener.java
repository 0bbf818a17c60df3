/*
 * Handles a click on an order row by showing that order's code as a Code 128 barcode image in a
 * dialog. The dialog has one confirm button, and CancelDialogListener makes that button only close
 * it.
 */
package com.selranix.tini_live.activity.order.washclothes;

import android.view.View;

import com.selranix.tini_live.entity.order.MyOrder;
import com.selranix.tini_live.util.BitmapUtils;

class CancelOrderClickListener implements View.OnClickListener {
    final MyNetOrderRecyclerViewAdp adapter;
	final MyOrder order;

    CancelOrderClickListener(MyNetOrderRecyclerViewAdp adapter, MyOrder order) {
        this.adapter = adapter;
		this.order = order;
	}
	
	public void onClick(View v) {
        // The image is 600 by 300 pixels: the 200 width and the 100 height are each multiplied by
        // 3.
        adapter.activity.showImageDialog(BitmapUtils.encodeCode128(order.getCode(),
				(int) (200 * 3f), 100 * 3), "确定", new CancelDialogListener(CancelOrderClickListener.this));
	}
}
