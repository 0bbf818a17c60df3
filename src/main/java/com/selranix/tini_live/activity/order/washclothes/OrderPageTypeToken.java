/*
 * A second Gson TypeToken subclass that captures List<MyOrder>, so a response can be parsed as a
 * list of orders.
 */
package com.selranix.tini_live.activity.order.washclothes;

import com.google.gson.reflect.TypeToken;
import com.selranix.tini_live.entity.order.MyOrder;

import java.util.List;

class OrderPageTypeToken extends TypeToken<List<MyOrder>> {
    final MyOrderFragment fragment;

    OrderPageTypeToken(MyOrderFragment fragment) {
        this.fragment = fragment;
    }
}
