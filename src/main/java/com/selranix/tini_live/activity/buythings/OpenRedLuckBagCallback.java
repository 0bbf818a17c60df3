/*
 * Handles the reply to the open-red-luck-bag request. It forwards the result as the openInfo extra
 * to the order list screen and closes the order-confirm screen.
 */
package com.selranix.tini_live.activity.buythings;

import android.content.Intent;

import com.selranix.tini_live.activity.order.buything.BuyThingsOrderActivity;
import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.entity.buyThings.OpenRedLuckBagInfo;
import com.selranix.tini_live.net.EntityCallback;

class OpenRedLuckBagCallback extends EntityCallback<OpenRedLuckBagInfo> {

    final BuyThingsOrderConfirmAct activity;

    OpenRedLuckBagCallback(BuyThingsOrderConfirmAct act) {
        activity = act;
    }

    @Override
    public void onSuccess(WebServiceResultEntity responseEntity) {
        OpenRedLuckBagInfo resultData = (OpenRedLuckBagInfo) responseEntity.getResult();
        Intent intent = new Intent(activity, BuyThingsOrderActivity.class);
        intent.putExtra("openInfo", resultData);
        activity.startActivity(intent);
        // Finishing removes the confirm screen, so pressing back on the order list does not return
        // to it.
        activity.finish();
    }
}
