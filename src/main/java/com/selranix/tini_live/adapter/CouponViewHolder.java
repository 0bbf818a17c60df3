/*
 * Caches the four text views of one coupon row, including the symbol and price views whose roles
 * swap by type.
 */
package com.selranix.tini_live.adapter;

import android.widget.TextView;

/**
 * 优惠券元素
 */
class CouponViewHolder {
	final CouponAdapter adapter;
	TextView nameView;
	TextView timeView;
	TextView priceView;
	TextView symbolView;

	CouponViewHolder(CouponAdapter couponAdapter) {
		this.adapter = couponAdapter;
	}
}
