/*
 * Receives the coupon list for the order confirmation screen and stores it on the activity. When
 * the list is not empty, it preselects the coupon the calculator picks for the current total and
 * site number. A progress dialog stays up from start to finish of the request.
 */
package com.selranix.tini_live.activity.freshVegetables;

import com.selranix.tini_live.entity.CouponInfo;
import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.prefs.SiteInfoPrefs;

import java.util.List;

class CouponLoadCallback extends EntityCallback<List<CouponInfo>> {
    final VegetablesOrderConfirmActivity activity;

    CouponLoadCallback(VegetablesOrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog("加载中...");
    }

    @Override
    public void onSuccess(WebServiceResultEntity result) {
        // The list is stored even when empty or null, because CouponSelectClickListener later
        // passes this same field to the coupon picker.
        activity.coupons = (List<CouponInfo>) result.getResult();
        if (activity.coupons != null && activity.coupons.size() > 0) {
            activity.selectedCoupon = activity.couponCalculator.selectBestCoupon(activity.coupons, activity.totalPrice,
                    SiteInfoPrefs.getInstance(activity.context).loadSiteInfo().getVNum());
            // When no coupon is chosen, the displayed total is left as it was; otherwise
            // updateTotalPrice redraws it from the unchanged totalPrice.
            if (activity.selectedCoupon != null) {
                activity.updateTotalPrice(activity.totalPrice);
            }
        }
    }

    @Override
    public void onFinish() {
        activity.dismissProgressDialog();
    }
}
