/*
 * Shows a coupon dialog on the register screen when the coupon list call succeeds with at least
 * one coupon; a null or empty list shows nothing.
 */
package com.selranix.tini_live.ui.consumer.presenter;

import com.selranix.tini_live.adapter.CouponAdapter;
import com.selranix.tini_live.entity.CouponInfo;
import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.net.EntityCallback;

import java.util.List;

class CouponListCallback extends EntityCallback<List<CouponInfo>> {

    final RegisterPresenter presenter;

    CouponListCallback(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(WebServiceResultEntity resultEntity) {
        // Unchecked cast: the result object is taken to be the coupon list this callback is typed
        // for.
        List<CouponInfo> coupons = (List<CouponInfo>)resultEntity.getResult();
        if(coupons != null && coupons.size() > 0){
            CouponAdapter adapter = new CouponAdapter(presenter.activity, coupons);
            presenter.activity.showCouponDialog(adapter);
        }
    }
}
