/*
 * Gson type token for a List of CarWashServiceInfo, so a JSON array keeps its element type when
 * parsed. The activity field is never read.
 */
package com.selranix.tini_live.activity.washcar;

import com.google.gson.reflect.TypeToken;
import com.selranix.tini_live.entity.car.CarWashServiceInfo;

import java.util.List;

class CarWashServiceListType extends TypeToken<List<CarWashServiceInfo>> {
	final CarWashServiceActivity activity;
	
	CarWashServiceListType(CarWashServiceActivity activity) {
		this.activity = activity;
	}
}
