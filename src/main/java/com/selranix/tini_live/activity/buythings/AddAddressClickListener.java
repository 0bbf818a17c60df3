/*
 * Opens the address editor from the address-management screen with pageTag "1" and no receiverInfo
 * extra. This is the form used to add an address.
 */
package com.selranix.tini_live.activity.buythings;

import android.content.Intent;
import android.view.View;

class AddAddressClickListener implements View.OnClickListener {

    final ManageAddressAct activity;

    AddAddressClickListener(ManageAddressAct act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ModifyAddressAct.class);
        intent.putExtra("pageTag", "1");
        activity.startActivity(intent);
    }
}
