/*
 * Callbacks through which ProductsCartAdapter and its listeners report cart changes: a count edit,
 * a selection toggle with the shared maps, and a deleted product's key and shop ids.
 */
package com.selranix.tini_live.activity.buythings.adapter;

import android.view.View;

import com.selranix.tini_live.entity.buyThings.ProductsCartInfo;

import java.util.HashMap;

public interface CartListener
{

    void onCountChanged(HashMap<Integer, Integer> countMap, int shopId);

    void onSelectionChanged(View selectAllBox,
            HashMap<Integer, Boolean> selectedMap,
            HashMap<Integer, Integer> countMap,
            HashMap<Integer, ProductsCartInfo> productMap, int shopId);

    void onProductChanged(View selectAll, int type, int id);
}
