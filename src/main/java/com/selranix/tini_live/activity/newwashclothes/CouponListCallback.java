/*
 * Handles the coupon list reply for LaundryWaitListAct. It shows a progress dialog on start,
 * stores the returned coupons, lets the price calculator pick one for the current total and site,
 * and refreshes the shown price when a coupon is picked. It dismisses the dialog in onFinish.
 */
package com.selranix.tini_live.activity.newwashclothes;

import com.selranix.tini_live.entity.CouponInfo;
import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.prefs.SiteInfoPrefs;

import java.util.List;

class CouponListCallback extends EntityCallback<List<CouponInfo>> {

	final LaundryWaitListAct activity;
	
	CouponListCallback(LaundryWaitListAct activity){
		this.activity = activity;
	}
	@Override
	public void onStart() {
		
		activity.showProgressDialog("");
	}

	@Override
	public void onSuccess(WebServiceResultEntity result) {
		// The stored list is replaced even when the result is null or empty.
		activity.coupons = (List<CouponInfo>) result.getResult();
		// With no coupons the selection step is skipped, so selectedCoupon keeps whatever value it
		// had before.
		if (activity.coupons != null && activity.coupons.size() > 0) {
			activity.selectedCoupon = activity.priceCalculator.selectBestCoupon(
					activity.coupons, activity.totalPrice,
					SiteInfoPrefs.getInstance(activity.context)
							.loadSiteInfo().getVNum());
			// When the calculator returns null, selectedCoupon becomes null and the price display
			// is left as it was.
			if (activity.selectedCoupon != null) {
				
				activity.updatePriceDisplay(activity.totalPrice);
			}

		}

	}


	@Override
	public void onFinish() {
		activity.dismissProgressDialog();
	}
}
