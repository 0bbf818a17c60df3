/*
 * Loads the user's coupons for a wash order, picks one automatically and shows it on the booking
 * screen. onStart shows a loading dialog and onFinish dismisses it. onSuccess stores the list,
 * then asks couponCalculator for the best coupon for the selected service's wash price and the
 * site's VNum. It checks that coupon with calculateCouponPrice: a coupon that fails IsAccord is
 * dropped and realPrice is reset to 0. A coupon that passes sets realPrice and the coupon label.
 */
package com.selranix.tini_live.activity.washcar;

import com.selranix.tini_live.entity.CouponInfo;
import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.prefs.SiteInfoPrefs;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Map;

class CouponListCallback extends EntityCallback<List<CouponInfo>> {
	final ScheduleWashCarOrderActivity activity;
	CouponListCallback(ScheduleWashCarOrderActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onStart() {
		this.activity.showProgressDialog("加载中...");
	}

	@Override
	public void onSuccess(WebServiceResultEntity retEntity) {
		this.activity.coupons = (List<CouponInfo>) retEntity.getResult();
		// A null or empty list only replaces coupons. selectedCoupon, realPrice and the label keep
		// their earlier values.
		if (this.activity.coupons != null && this.activity.coupons.size() > 0) {
			// selectedService must be set before this response arrives, or getWashPrice throws.
			this.activity.selectedCoupon = this.activity.couponCalculator.selectBestCoupon(
					this.activity.coupons, this.activity.selectedService.getWashPrice(),
					SiteInfoPrefs.getInstance(this.activity.context).loadSiteInfo().getVNum());
			// If no best coupon is found, realPrice and the label are also left as they were.
			if (this.activity.selectedCoupon != null) {
				Map<String, Object> couponParams = this.activity.couponCalculator
						.calculateCouponPrice(this.activity.selectedCoupon, this.activity.selectedService.getWashPrice());
				// The map must hold a Boolean under IsAccord, because unboxing a missing value
				// throws.
				boolean isAccord = (Boolean) couponParams.get("IsAccord");
				if (!isAccord) {
					this.activity.selectedCoupon = null;
					this.activity.realPrice = 0;
					this.activity.couponText.setText("无可用优惠券");
				} else {
					NumberFormat formatter = new DecimalFormat("#0.00");
					// Two decimal places are shown, so a CouponPrice of 5f prints "5.00" and 3.5f
					// prints "3.50".
					String couponPriceStr = formatter.format(((Float) couponParams.get("CouponPrice")).floatValue());
					this.activity.realPrice = (Float)couponParams.get("AfterCouponPrice");
					// The label reads as the coupon name, two spaces, then the discount, for
					// example "name  -￥5.00".
					this.activity.couponText.setText(this.activity.selectedCoupon.getCRName() + "  -￥" + couponPriceStr);
				}
			}
		}
	}

	@Override
	public void onFinish() {
		this.activity.dismissProgressDialog();
	}
}
