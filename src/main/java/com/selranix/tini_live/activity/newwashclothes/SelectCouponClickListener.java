/*
 * Opens SelectCouponActivity for a result with request code 9989, passing service type 1001, the
 * current total and the loaded coupons. With an empty or null basket it only shows a toast.
 */
package com.selranix.tini_live.activity.newwashclothes;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.selranix.tini_live.activity.coupon.SelectCouponActivity;
import com.selranix.tini_live.net.ToastUtil;

import java.io.Serializable;

class SelectCouponClickListener implements OnClickListener{

	final LaundryWaitListAct activity;
	
	SelectCouponClickListener(LaundryWaitListAct activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if (activity.orders != null && activity.orders.size() > 0) {
			Intent intent = new Intent(activity.context,
					SelectCouponActivity.class);
			intent.putExtra("ServiceType", 1001);
			intent.putExtra("OrderPrice", activity.totalPrice);
			// The cast makes the list go in as a Serializable extra; a list type that does not
			// implement Serializable throws ClassCastException here.
			intent.putExtra("CouponInfoList", (Serializable) activity.coupons);
			activity.startActivityForResult(intent, 9989);
		} else {
			ToastUtil.showToast(activity.context, "");
		}

	}
}
