/*
 * Opens the coupon picker for a breakfast order, passing a service type code, the order total, the
 * coupons already fetched and the ordered product ids; the chosen coupon comes back under request
 * code 9989.
 */
package com.selranix.tini_live.activity.breakfast;

import android.content.Intent;
import android.view.View;

import com.selranix.tini_live.activity.coupon.SelectCouponActivity;

import java.io.Serializable;

class CouponClickListener implements View.OnClickListener {

    final BreakfastOrderConfirmActivity activity;

    CouponClickListener(BreakfastOrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, SelectCouponActivity.class);
        intent.putExtra("ServiceType", 1006);
        intent.putExtra("OrderPrice", activity.totalPrice);
        intent.putExtra("CouponInfoList", (Serializable) activity.couponList);
        // Product ids come from the activity's price calculator, so they reflect the calculator's
        // current order.
        intent.putStringArrayListExtra("ProductIdList", activity.priceCalculator.getProductIds());
        activity.startActivityForResult(intent, 9989);
    }
}
