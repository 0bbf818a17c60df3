/*
 * Gson type token for CarWashOrderInfo. The generic type is taken from the superclass, and the
 * stored activity is never read here.
 */
package com.selranix.tini_live.activity.washcar;

import com.google.gson.reflect.TypeToken;
import com.selranix.tini_live.entity.car.CarWashOrderInfo;

class CarWashOrderInfoType extends TypeToken<CarWashOrderInfo> {
	final ScheduleWashCarOrderActivity activity;
	CarWashOrderInfoType(ScheduleWashCarOrderActivity activity) {
		this.activity = activity;
	}
}
