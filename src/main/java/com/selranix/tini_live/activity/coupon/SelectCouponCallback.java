/*
 * Delivers the fetched coupons to SelectCouponActivity and hides its progress bar.
 */
package com.selranix.tini_live.activity.coupon;

import android.view.View;

import com.selranix.tini_live.entity.CouponInfo;
import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.net.EntityCallback;

import java.util.List;

class SelectCouponCallback extends EntityCallback<List<CouponInfo>> {
	final SelectCouponActivity activity;

	SelectCouponCallback(SelectCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(WebServiceResultEntity<List<CouponInfo>> entity) {
		// Stores the result even if it is null. showCoupons then chooses between the list and the
		// empty layout.
		activity.coupons = entity.getResult();
		activity.showCoupons();
	}

	@Override
	public void onFinish() {
		activity.progressBar.setVisibility(View.GONE);
	}
}
