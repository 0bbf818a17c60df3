/*
 * Receives the per-shop prices, keyed by shop id string, and the order entries that
 * OrderConfirmAdapter builds as rows are drawn.
 */
package com.selranix.tini_live.activity.buythings.adapter;

import com.selranix.tini_live.entity.buyThings.OrderShopInfo;

import java.util.HashMap;
import java.util.List;

/**
* @explain
* 订单修改
*/
public interface OrderChangeListener
{
    void onOrderChanged(HashMap<String,Double> map, List<OrderShopInfo> infoList);
}
