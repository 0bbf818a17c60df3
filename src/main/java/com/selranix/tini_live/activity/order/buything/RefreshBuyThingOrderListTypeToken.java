/*
 * Gson type token subclass capturing List<BuyThingOrderInfo>; its getType() describes the full
 * generic list type used to parse order lists.
 */
package com.selranix.tini_live.activity.order.buything;

import com.google.gson.reflect.TypeToken;
import com.selranix.tini_live.entity.buyThings.BuyThingOrderInfo;

import java.util.List;

class RefreshBuyThingOrderListTypeToken extends TypeToken<List<BuyThingOrderInfo>> {
    final BuyThingsFragment fragment;

    RefreshBuyThingOrderListTypeToken(BuyThingsFragment fragment) {
        this.fragment = fragment;
    }
}
