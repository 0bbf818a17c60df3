/*
 * Opens the address management screen from the delivery-address picker once it has addresses to
 * show. It reaches the picker activity through the callback that created it.
 */
package com.selranix.tini_live.activity.buythings;

import android.content.Intent;
import android.view.View;

class ManageAddressClickListener implements View.OnClickListener {

    final AddressListCallback parent;

    ManageAddressClickListener(AddressListCallback callback) {
        parent = callback;
    }

    @Override
    public void onClick(View v) {
        Intent intentIntent = new Intent(parent.activity, ManageAddressAct.class);
        parent.activity.startActivity(intentIntent);
    }
}
