/*
 * Caches the product row views bound by ReturnProductAdapter, including the return status label,
 * so a recycled row is rebound without lookups.
 */
package com.selranix.tini_live.activity.order.buything.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ReturnProductViewHolder {

	ImageView productImage;
	TextView nameView;
	TextView attributeView;
	TextView priceView;
	TextView originalPriceView;
	TextView numberView;

	TextView stateView;// 退货商品状态文本

	final ReturnProductAdapter adapter;

	ReturnProductViewHolder(ReturnProductAdapter adapter) {
		this.adapter = adapter;
	}
}
