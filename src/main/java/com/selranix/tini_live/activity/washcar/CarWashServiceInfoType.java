/*
 * Gson type token for CarWashServiceInfo. The generic type comes from the superclass, and the
 * activity field is never read in this class.
 */
package com.selranix.tini_live.activity.washcar;

import com.google.gson.reflect.TypeToken;
import com.selranix.tini_live.entity.car.CarWashServiceInfo;

class CarWashServiceInfoType extends TypeToken<CarWashServiceInfo> {
	final ScheduleWashCarOrderActivity activity;
	CarWashServiceInfoType(ScheduleWashCarOrderActivity activity) {
		this.activity = activity;
	}
}
