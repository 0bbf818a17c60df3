/*
 * Captures List<AdvertInfo> as a Gson TypeToken, since a subclass keeps the generic argument
 * readable at runtime and a plain class literal cannot.
 */
package com.selranix.tini_live.activity.freshVegetables;

import com.google.gson.reflect.TypeToken;
import com.selranix.tini_live.entity.AdvertInfo;

import java.util.List;

class AdvertListTypeToken extends TypeToken<List<AdvertInfo>> {
    final VegetablesProtocolActivity activity;

    AdvertListTypeToken(VegetablesProtocolActivity activity) {
        this.activity = activity;
    }
}
