/*
 * Receives a recomputed total price together with the cart products it was computed from.
 */
package com.selranix.tini_live.activity.buythings.adapter;

import com.selranix.tini_live.entity.buyThings.ProductsCartInfo;

import java.util.List;

public interface TotalPriceListener
{
    void onTotalChanged(double total,List<ProductsCartInfo> productsinfo);
}
