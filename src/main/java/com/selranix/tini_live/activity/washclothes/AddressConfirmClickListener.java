/*
 * Sends the chosen address on to the laundry scheduling step: when clicked, it puts the province,
 * city, district, location, current point and the address box's text into a
 * "com.selranix.tini_live.schedule.laundry" broadcast, then closes the address activity.
 */
package com.selranix.tini_live.activity.washclothes;

import android.content.Intent;
import android.view.View;

class AddressConfirmClickListener implements View.OnClickListener
{
	private final LaundryAddressActivity activity;

	AddressConfirmClickListener(LaundryAddressActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{

		Intent intent = new Intent("com.selranix.tini_live.schedule.laundry");
		// Restricts delivery to receivers in this app's own package, so no other app gets the
		// address extras.
		intent.setPackage(activity.getPackageName());
		intent.putExtra("ProvinceName", activity.provinceName);
		intent.putExtra("CityName", activity.cityName);
		intent.putExtra("DistrictName", activity.districtName);
		intent.putExtra("Location", activity.location);
		intent.putExtra("CurrPoint", activity.currPoint);
		// The edit box is read at click time, so it sends whatever the user last typed.
		intent.putExtra("Address", activity.addressEdit.getText().toString());
		activity.sendBroadcast(intent);
		activity.finish();
	}
}
