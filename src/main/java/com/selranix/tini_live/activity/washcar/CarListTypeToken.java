/*
 * Gson type token that keeps List<CarInfo>, so a JSON array can be read into car entries with the
 * generic type preserved.
 */
package com.selranix.tini_live.activity.washcar;

import com.google.gson.reflect.TypeToken;
import com.selranix.tini_live.entity.car.CarInfo;

import java.util.List;

class CarListTypeToken extends TypeToken<List<CarInfo>> {
    final CarInformationActivity activity;

    CarListTypeToken(CarInformationActivity activity) {
        this.activity = activity;
    }
}
