/*
 * Loads one return order for the return details screen, with a progress dialog shown for the whole
 * call. A result whose return type is null is treated as invalid and only triggers a toast.
 * Otherwise the activity builds the row items from it, and a new ReturnDetailsAdapter is set on
 * the details list.
 */
package com.selranix.tini_live.activity.order.buything;

import com.selranix.tini_live.api.ResultCallback;
import com.selranix.tini_live.entity.buyThings.ReturnOrderInfo;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.activity.order.buything.adapter.ReturnDetailsAdapter;

import java.util.List;

class ReturnDetailsCallback extends ResultCallback<ReturnOrderInfo> {

    final ReturnDetailsActivity activity;

    ReturnDetailsCallback(ReturnDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog("加载中...");
    }

    @Override
    public void onFailure(String message) {
        ToastUtil.showToast(activity.context, message);
    }

    @Override
    public void onSuccess(String msg, String s_type, ReturnOrderInfo info) {

        // A null return type is the only check made before the order is handed to the adapter.
        if (info.getReturnType() == null) {

            ToastUtil.showToast(activity.context, "异常订单数据！");

        } else {
            List items = activity.buildItems(info);
            ReturnDetailsAdapter adpt = new ReturnDetailsAdapter(activity.application, activity, info, items);
            activity.detailsList.setAdapter(adpt);
        }
    }

    @Override
    public void onFinish() {
        activity.dismissProgressDialog();
    }
}
