/*
 * Opens the delivery-address picker for a result with request code 9999, sending the current
 * selectedAddressId. The picker answers with RESULT_OK and the chosen address as receiverInfo.
 */
package com.selranix.tini_live.activity.buythings;

import android.content.Intent;
import android.view.View;

class PickAddressClickListener implements View.OnClickListener {

    final BuyThingsOrderConfirmAct activity;

    PickAddressClickListener(BuyThingsOrderConfirmAct act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, DeliveryAddressAct.class);
        intent.putExtra("addressId", activity.selectedAddressId);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityForResult(intent, 9999);
    }
}
