/*
 * Sends the address chosen on CarAddressActivity out as a broadcast and then closes that screen
 * when the confirm view is clicked.
 */
package com.selranix.tini_live.activity.washcar;

import android.content.Intent;
import android.view.View;

class AddressConfirmListener implements View.OnClickListener {
    final CarAddressActivity activity;

    AddressConfirmListener(CarAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideKeyboard();
        // The washcar.address action carries province, city, district, location, point and the
        // typed detail address as extras, and the detail text is read from the input at click
        // time.
        Intent notifyIntent = new Intent("com.selranix.tini_live.schedule.washcar.address");
        notifyIntent.putExtra("ProvinceName", activity.provinceName);
        notifyIntent.putExtra("CityName", activity.cityName);
        notifyIntent.putExtra("DistrictName", activity.districtName);
        notifyIntent.putExtra("Location", activity.location);
        notifyIntent.putExtra("CurrPoint", activity.currPoint);
        notifyIntent.putExtra("Address", activity.addressInput.getText().toString());
        activity.sendBroadcast(notifyIntent);
        // finish runs only after the broadcast has been sent, so every extra is filled from the
        // activity's current state first.
        activity.finish();

    }
}
