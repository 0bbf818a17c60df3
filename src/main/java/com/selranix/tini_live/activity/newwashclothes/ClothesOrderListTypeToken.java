/*
 * Subclassing TypeToken keeps the List<ClothesOrderInfo> type available at runtime, so Gson can
 * parse the stored basket JSON into that list.
 */
package com.selranix.tini_live.activity.newwashclothes;

import com.google.gson.reflect.TypeToken;
import com.selranix.tini_live.entity.washclothes.ClothesOrderInfo;

import java.util.List;

class ClothesOrderListTypeToken extends TypeToken<List<ClothesOrderInfo>> {

    final AddLaundryContentAct activity;

    ClothesOrderListTypeToken(AddLaundryContentAct addLaundryContentAct) {
        this.activity = addLaundryContentAct;
    }
}
