/*
 * Opens the address editor in add form (pageTag "1") from the picker's bottom button.
 * AddressListCallback attaches this listener when the address list comes back empty or null.
 */
package com.selranix.tini_live.activity.buythings;

import android.content.Intent;
import android.view.View;

class NewAddressClickListener implements View.OnClickListener {

    final AddressListCallback parent;

    NewAddressClickListener(AddressListCallback callback) {
        parent = callback;
    }

    @Override
    public void onClick(View v) {
        Intent intentIntent = new Intent(parent.activity, ModifyAddressAct.class);
        intentIntent.putExtra("pageTag", "1");
        parent.activity.startActivity(intentIntent);
    }
}
