/*
 * Receives the coupon a user taps in a CouponRecyclerAdapter row.
 */
package com.selranix.tini_live.activity.coupon;

import com.selranix.tini_live.entity.CouponInfo;

public interface CouponSelectListener {
    void onCouponSelected(CouponInfo coupon);
}
