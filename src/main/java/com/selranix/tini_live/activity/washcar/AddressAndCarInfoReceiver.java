/*
 * Receives two kinds of broadcast for the wash-car booking screen and writes the results straight
 * into that activity's fields and views. An address broadcast sets the area, the current point and
 * the address text. A car broadcast stores the selected car and its id, and shows a one-line
 * summary of the car. Both branches change the activity passed to the constructor, so its views
 * must already exist when a broadcast arrives.
 */
package com.selranix.tini_live.activity.washcar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.selranix.tini_live.entity.car.CarInfo;

class AddressAndCarInfoReceiver extends BroadcastReceiver {
	final ScheduleWashCarOrderActivity activity;
	AddressAndCarInfoReceiver(ScheduleWashCarOrderActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals("com.selranix.tini_live.schedule.washcar.address")) {
			String province = intent.getStringExtra("ProvinceName");
			String city = intent.getStringExtra("CityName");
			String district = intent.getStringExtra("DistrictName");
			// The parts are joined with no separator. For example, extras "A", "B" and "C" give
			// the area "ABC".
			this.activity.area = province + city + district;
			this.activity.currPoint = intent.getStringExtra("CurrPoint");
			String name = intent.getStringExtra("Location");
			String address = intent.getStringExtra("Address");
			this.activity.addressText.setText(name + address);
		} else if (action.equals("com.selranix.tini_live.schedule.washcar.info")) {
			Bundle extra = intent.getExtras();
			this.activity.selectedCar = (CarInfo) extra.getSerializable("CarInfo");
			this.activity.carInfoId = this.activity.selectedCar.getCarInfoId();
			// The summary is card, brand and colour, separated by single spaces.
			this.activity.carInfoText.setText(this.activity.selectedCar.getCarCard() + " " +
					this.activity.selectedCar.getCarBrand()+ " " +
					this.activity.selectedCar.getCarColor());
			this.activity.nameEdit.setSelection(this.activity.nameEdit.getText().toString().length());
		}
	}
}
