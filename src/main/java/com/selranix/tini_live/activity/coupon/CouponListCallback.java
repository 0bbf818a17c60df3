/*
 * Fills a CouponFragment's list when the coupon request returns.
 */
package com.selranix.tini_live.activity.coupon;

import android.view.View;

import com.selranix.tini_live.entity.CouponInfo;
import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.net.EntityCallback;

import java.util.List;

class CouponListCallback extends EntityCallback<List<CouponInfo>> {
	final CouponFragment fragment;

	CouponListCallback(CouponFragment paramCouponFragment) {
		this.fragment = paramCouponFragment;
	}

	@Override
	public void onSuccess(WebServiceResultEntity<List<CouponInfo>> entity) {
		List<CouponInfo> coupons = entity.getResult();
		// A null or empty result shows the no-coupon layout instead of the list.
		if ((coupons != null) && (coupons.size() > 0)) {
			// The adapter is built without a selection listener, so rows here are not clickable.
			// Code "1004" switches it to grey expired styling.
			fragment.adapter = new CouponRecyclerAdapter(fragment.getActivity(), coupons, fragment.rollType.equals("1004"));
			fragment.recyclerView.setAdapter(fragment.adapter);
			fragment.recyclerView.setVisibility(View.VISIBLE);
			fragment.noCouponLayout.setVisibility(View.GONE);
		} else {
			fragment.recyclerView.setVisibility(View.GONE);
			fragment.noCouponLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onFinish() {
		// Hides the progress bar shown while the request ran.
		fragment.progressBar.setVisibility(View.GONE);
	}
}
