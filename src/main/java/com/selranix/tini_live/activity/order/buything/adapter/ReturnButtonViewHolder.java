/*
 * Caches the views of one product row for ReturnButtonProductAdapter, including the refund button
 * and return status label, so recycled rows skip view lookups.
 */
package com.selranix.tini_live.activity.order.buything.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class ReturnButtonViewHolder {

	ImageView productImage;
	TextView nameView;
	TextView attributeView;
	TextView priceView;
	TextView originalPriceView;
	TextView numberView;
	TextView stateView;// 退货商品状态文本
	Button refundButton;

	final ReturnButtonProductAdapter adapter;

	ReturnButtonViewHolder(ReturnButtonProductAdapter adapter) {
		this.adapter = adapter;
	}
}
