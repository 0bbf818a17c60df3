/*
 * Gson TypeToken subclass that captures List<AdvertInfo>, so a JSON array can be parsed into typed
 * adverts despite generic erasure.
 */
package com.selranix.tini_live.activity.breakfast;

import com.google.gson.reflect.TypeToken;
import com.selranix.tini_live.entity.AdvertInfo;

import java.util.List;

class AdvertListType extends TypeToken<List<AdvertInfo>> {
    final BreakfastProtocolActivity activity;

    AdvertListType(BreakfastProtocolActivity activity) {
        this.activity = activity;
    }
}
