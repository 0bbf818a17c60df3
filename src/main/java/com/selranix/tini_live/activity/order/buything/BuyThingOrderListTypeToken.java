/*
 * Gson type token subclass that captures the generic type List<BuyThingOrderInfo>, so getType()
 * describes the full list type for parsing.
 */
package com.selranix.tini_live.activity.order.buything;

import com.google.gson.reflect.TypeToken;
import com.selranix.tini_live.entity.buyThings.BuyThingOrderInfo;

import java.util.List;

class BuyThingOrderListTypeToken extends TypeToken<List<BuyThingOrderInfo>> {
    final BuyThingsFragment fragment;

    BuyThingOrderListTypeToken(BuyThingsFragment fragment) {
        this.fragment = fragment;
    }
}
