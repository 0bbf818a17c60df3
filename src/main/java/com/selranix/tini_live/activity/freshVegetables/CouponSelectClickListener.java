/*
 * Opens the coupon picker for the current order. It passes the service type, the order price, the
 * coupons already loaded by CouponLoadCallback and the product ids from the coupon calculator.
 */
package com.selranix.tini_live.activity.freshVegetables;

import android.content.Intent;
import android.view.View;

import com.selranix.tini_live.activity.coupon.SelectCouponActivity;

import java.io.Serializable;

class CouponSelectClickListener implements View.OnClickListener {
    final VegetablesOrderConfirmActivity activity;

    CouponSelectClickListener(VegetablesOrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, SelectCouponActivity.class);
        intent.putExtra("ServiceType", 1008);
        intent.putExtra("OrderPrice", activity.totalPrice);
        // Holds whatever CouponLoadCallback stored, so it may still be null if that request has
        // not returned.
        intent.putExtra("CouponInfoList", (Serializable) activity.coupons);
        intent.putStringArrayListExtra("ProductIdList", activity.couponCalculator.getProductIds());
        // Request code 9989 comes back with the picker's result.
        activity.startActivityForResult(intent, 9989);
    }
}
