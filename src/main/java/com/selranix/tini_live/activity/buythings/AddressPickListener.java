/*
 * Handles a tap in the delivery-address picker. It marks the tapped address as selected, returns
 * it to the caller as the receiverInfo extra with RESULT_OK, and closes the picker.
 */
package com.selranix.tini_live.activity.buythings;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selranix.tini_live.entity.SchedulePerson;

class AddressPickListener implements AdapterView.OnItemClickListener {

    final DeliveryAddressAct activity;

    AddressPickListener(DeliveryAddressAct act) {
        activity = act;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // The item comes from the adapter rather than the view, so position indexes the adapter's
        // own list.
        SchedulePerson address = (SchedulePerson) parent.getAdapter().getItem(position);
        activity.addressAdapter.setSelectedId(String.valueOf(address.getId()));
        Intent intent = new Intent();
        intent.putExtra("receiverInfo", address);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
