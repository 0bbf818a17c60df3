/*
 * Opens the coupon picker for the chosen wash service. It passes service type 1002, the service's
 * wash price and the coupon list already loaded. The choice comes back to the activity's
 * onActivityResult under request code 9989. If no service is chosen yet, it only shows a toast.
 */
package com.selranix.tini_live.activity.washcar;

import android.content.Intent;
import android.view.View;

import com.selranix.tini_live.activity.coupon.SelectCouponActivity;
import com.selranix.tini_live.net.ToastUtil;

import java.io.Serializable;

class SelectCouponClickListener implements View.OnClickListener {
	final ScheduleWashCarOrderActivity activity;
	SelectCouponClickListener(ScheduleWashCarOrderActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (this.activity.selectedService != null) {
			Intent intent = new Intent(this.activity.context, SelectCouponActivity.class);
			intent.putExtra("ServiceType", 1002);
			intent.putExtra("OrderPrice", this.activity.selectedService.getWashPrice());
			// coupons may still be null if the coupon request has not finished. In that case the
			// extra is stored as null.
			intent.putExtra("CouponInfoList", (Serializable)this.activity.coupons);
			this.activity.startActivityForResult(intent, 9989);
		} else {
			ToastUtil.showToast(this.activity.context, "无法加载");
		}
	}
}
