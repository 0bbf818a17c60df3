/*
 * Checks the location picked on the map and the typed detail address, then broadcasts them
 * together with province, city, district and coordinates and closes the screen. It uses the same
 * washcar.address action and extra keys as AddressConfirmListener.
 */
package com.selranix.tini_live.activity.washcar;

import android.content.Intent;
import android.view.View;

import com.selranix.tini_live.net.ToastUtil;

class LocationConfirmClickListener implements View.OnClickListener {
    final CarLocationActivity activity;

    LocationConfirmClickListener(CarLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The picked location is the result text filled in by PoiItemClickListener. Both checks
        // trim the text, so input made only of spaces counts as empty, and each failure shows a
        // toast and stops.
        if (activity.addressResultView.getText().toString().trim().equals("")) {
            ToastUtil.showToast(activity.context, "请选择车辆所在位置!");
        } else if (activity.addressInput.getText().toString().trim().equals("")) {
            ToastUtil.showToast(activity.context, "请填写车辆所在详细位置!");
        } else {
            activity.hideKeyboard();
            Intent notifyIntent = new Intent("com.selranix.tini_live.schedule.washcar.address");
            notifyIntent.putExtra("ProvinceName", activity.province);
            notifyIntent.putExtra("CityName", activity.city);
            notifyIntent.putExtra("DistrictName", activity.district);
            notifyIntent.putExtra("Location", activity.addressResultView.getText().toString());
            // coordinates is the "latitude,longitude" string that PoiItemClickListener builds.
            notifyIntent.putExtra("CurrPoint", activity.coordinates);
            notifyIntent.putExtra("Address", activity.addressInput.getText().toString());
            activity.sendBroadcast(notifyIntent);
            activity.finish();
        }
    }
}
