/*
 * Fills the order confirmation screen from the pending-order reply. The receiver fields and the
 * selected address id come from the returned address, and the shop list is rebuilt from the
 * returned shops and red-bag counts. onStart keeps the base handling and failures are shown as a
 * toast. The progress bar is hidden when the call ends, whether it succeeded or not.
 */
package com.selranix.tini_live.activity.buythings;

import android.view.View;

import com.selranix.tini_live.activity.buythings.adapter.OrderConfirmAdapter;
import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.entity.buyThings.DeliveryAddressInfo;
import com.selranix.tini_live.entity.buyThings.ToBeOrderOutputVo;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

class OrderConfirmLoadCallback extends EntityCallback<ToBeOrderOutputVo> {

    final BuyThingsOrderConfirmAct activity;

    OrderConfirmLoadCallback(BuyThingsOrderConfirmAct act) {
        activity = act;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(WebServiceResultEntity responseEntity) {
        ToBeOrderOutputVo resultData = (ToBeOrderOutputVo) responseEntity.getResult();
        DeliveryAddressInfo address = resultData.getAddressInfo();

        if (address != null && !address.equals("")) {
            // selectedAddressId is the value PickAddressClickListener later sends to the picker as
            // addressId.
            activity.selectedAddressId = address.getIntAid();
            activity.nameEditText.setText(address.getStrName());
            activity.phoneEditText.setText(address.getStrMobile());
            activity.addressEditText.setText(address.getStrAddress());
        } else {
            // With no address, the form is hidden and an empty-address view takes its place. The
            // edit texts keep whatever they held, so SubmitOrderClickListener rejects them if they
            // are blank.
            activity.addressLayout.setVisibility(View.GONE);
            activity.emptyAddressView.setVisibility(View.VISIBLE);
        }

        activity.redShowCount = resultData.getIntRedShowCount();
        activity.redNotShowCount = resultData.getIntRedNotShowCount();
        activity.shopList = resultData.getShopInfoList();
        // The adapter receives the activity's own buyerMessages and shopRemarks objects, so both
        // sides hold the same instances.
        activity.orderAdapter = new OrderConfirmAdapter(activity.context, activity.shopList, activity.redShowCount,
                activity.redNotShowCount, activity.buyerMessages, activity.shopRemarks, activity.shopListView,
                "", activity);
        activity.shopListView.setAdapter(activity.orderAdapter);
    }

    @Override
    public void onFailure(String message) {
        ToastUtil.showToast(activity.context, message);
    }

    @Override
    public void onFinish() {
        activity.progressBar.setVisibility(View.GONE);
    }
}
