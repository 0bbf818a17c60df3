/*
 * Handles the coupon list request for the order confirmation screen: it shows a progress dialog at
 * start, stores the returned coupons on the activity, and when at least one exists asks the price
 * calculator for the best coupon for the current total and site vNum, then reprices. The dialog is
 * dismissed in onFinish.
 */
package com.selranix.tini_live.activity.breakfast;

import com.selranix.tini_live.entity.CouponInfo;
import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.prefs.SiteInfoPrefs;

import java.util.List;

class CouponListCallback extends EntityCallback<List<CouponInfo>> {

    final BreakfastOrderConfirmActivity activity;

    CouponListCallback(BreakfastOrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog("加载中...");
    }

    @Override
    public void onSuccess(WebServiceResultEntity result) {
        // Unchecked cast; a null or empty result is stored as is, and then no coupon is picked.
        activity.couponList = (List<CouponInfo>) result.getResult();
        if (activity.couponList != null && activity.couponList.size() > 0) {
            String vNum = SiteInfoPrefs.getInstance(activity.context).loadSiteInfo().getVNum();
            activity.selectedCoupon = activity.priceCalculator.selectBestCoupon(activity.couponList,
                    activity.totalPrice, vNum);
            // When no coupon qualifies, selectedCoupon is null and the price is left untouched.
            if (activity.selectedCoupon != null) {
                activity.updatePrice(activity.totalPrice);
            }
        }
    }

    @Override
    public void onFinish() {
        activity.dismissProgressDialog();
    }
}
