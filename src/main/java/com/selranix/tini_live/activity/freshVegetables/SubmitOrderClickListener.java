/*
 * Submits the order once a pickup slot is chosen. It derives the order type from the slot text and
 * builds one detail per selected product with its id and quantity. It posts these together with
 * the user and site ids, the slot text as the booking date, and the chosen coupon's id. The reply
 * goes to SubmitOrderCallback.
 */
package com.selranix.tini_live.activity.freshVegetables;

import android.view.View;

import com.selranix.tini_live.entity.vegetables.VegetablesOrderDetailInputVo;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.api.LogCabinApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class SubmitOrderClickListener implements View.OnClickListener {
    final VegetablesOrderConfirmActivity activity;

    SubmitOrderClickListener(VegetablesOrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // -1 means no slot has been confirmed, so nothing is sent.
        if (activity.selectedTimeIndex == -1) {
            ToastUtil.showToast(activity.context, "请选择领取时间");
        } else {
            // The order type follows from the chosen pickup time slot
            if (activity.timeOptions[activity.selectedTimeIndex].contains("11:00-12:00") || activity.timeOptions[activity.selectedTimeIndex].contains("12:00-13:00")) {
                // A slot containing 12:00-13:00 gives 1001, and one containing 17:00-18:00 gives
                // 1002 in the branch below.
                activity.orderType = "1001";
            } else if (activity.timeOptions[activity.selectedTimeIndex].contains("16:00-17:00") || activity.timeOptions[activity.selectedTimeIndex].contains("17:00-18:00")) {
                activity.orderType = "1002";
            }
            // A slot that matches none of the four ranges keeps whatever orderType already held.
            List<VegetablesOrderDetailInputVo> orderDetail = new ArrayList<>();
            // Every selected product becomes a detail, and its quantity is sent as a string.
            for (int i = 0; i < activity.selectedProducts.size(); i++) {
                VegetablesOrderDetailInputVo detail = new VegetablesOrderDetailInputVo();
                detail.setIntPid(activity.selectedProducts.get(i).getProductId());
                detail.setIntCount(activity.selectedProducts.get(i).getSize() + "");
                orderDetail.add(detail);
            }
            HashMap<String, Object> req = new HashMap<>();
            req.put("intCid", activity.userInfo.getId());
            req.put("strVNum", activity.siteInfo.getVNum());
            // The full slot text is sent as the booking date.
            req.put("strYuYueDate", activity.timeOptions[activity.selectedTimeIndex]);
            req.put("strYuYueType", activity.orderType);
            req.put("OrderDetail", orderDetail);
            if (activity.selectedCoupon != null) {
                // With no coupon chosen, CCRId is still sent as an empty string, so the request
                // always carries the key.
                req.put("CCRId", activity.selectedCoupon.getCCR_Id());
            } else {
                req.put("CCRId", "");
            }
            LogCabinApi.builderVegtablesOrderList(req, new SubmitOrderCallback(this));
        }
    }
}
