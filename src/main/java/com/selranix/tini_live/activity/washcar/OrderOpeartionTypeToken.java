/*
 * Gson type token for a single CarOrderOpeartion, used by WashCarOrderDetailActivity to parse the
 * order-log response.
 */
package com.selranix.tini_live.activity.washcar;

import com.google.gson.reflect.TypeToken;
import com.selranix.tini_live.entity.car.CarOrderOpeartion;

class OrderOpeartionTypeToken extends TypeToken<CarOrderOpeartion> {
    final WashCarOrderDetailActivity activity;

    OrderOpeartionTypeToken(WashCarOrderDetailActivity activity) {
        this.activity = activity;
    }
}
