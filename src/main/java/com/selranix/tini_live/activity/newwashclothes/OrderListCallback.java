/*
 * Callback that receives a loaded list of basket order entries.
 */
package com.selranix.tini_live.activity.newwashclothes;

import com.selranix.tini_live.entity.washclothes.ClothesOrderInfo;

import java.util.List;

public interface OrderListCallback {

    void onOrderListLoaded(List<ClothesOrderInfo> orders);
}
