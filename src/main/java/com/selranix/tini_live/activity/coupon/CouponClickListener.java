/*
 * Passes the coupon of a tapped row to the adapter's selection listener.
 */
package com.selranix.tini_live.activity.coupon;

import android.view.View;

import com.selranix.tini_live.entity.CouponInfo;

class CouponClickListener implements View.OnClickListener {
	final CouponInfo couponInfo;
	final CouponRecyclerAdapter adapter;

	CouponClickListener(CouponRecyclerAdapter couponRecyclerAdapter, CouponInfo couponInfo) {
		this.adapter = couponRecyclerAdapter;
		this.couponInfo = couponInfo;
	}

	@Override
	public void onClick(View paramView) {
		// The adapter attaches this click listener only when its own listener is non-null, so this
		// call always has a target.
		this.adapter.listener.onCouponSelected(this.couponInfo);
	}
}
