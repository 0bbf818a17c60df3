/*
 * Toggles a shop's select-all view in the cart; the clicked view's tag must be that shop's
 * ProductsCartAdapter. The handler sets the selection of the shop's products and records the shop
 * state in shopSelected. It also sets every product entry of the shop in productSelected, updates
 * the cart-wide select-all through shopCallback, and recomputes the total price.
 */
package com.selranix.tini_live.activity.buythings.adapter;

import android.util.Log;
import android.view.View;

import java.util.Map;

/**
* @explain
* 点击事件监听器
*/
public class ShopSelectListener implements View.OnClickListener
{

    final ShoppingCartAdp adapter;
    
    
    
    public ShopSelectListener(ShoppingCartAdp adapter)
    {super();
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v)
    {
        ProductsCartAdapter tag = (ProductsCartAdapter) v.getTag();
        if(v.isSelected()){
            Log.i("ShoppingCartAdp","店铺全选：false");
            v.setSelected(false);
            tag.setAllSelected(false);
            adapter.shopSelected.put(tag.cartProducts.getShopId(),false);
            // Only the values of keys already present are overwritten. The shop must already have
            // a map in productSelected, or get returns null here.
            for (Map.Entry<Integer, Boolean> entry : adapter.productSelected.get(tag.cartProducts.getShopId()).entrySet()) {
                adapter.productSelected.get(tag.cartProducts.getShopId()).put(entry.getKey(), false);
                                   }
            adapter.shopCallback.setAllSelected(adapter.changeSelectedShopCount(false));
        }else{
            Log.i("ShoppingCartAdp","店铺全选：true");
            v.setSelected(true);
            tag.setAllSelected(true);
            adapter.shopSelected.put(tag.cartProducts.getShopId(),true);
            for (Map.Entry<Integer, Boolean> entry : adapter.productSelected.get(tag.cartProducts.getShopId()).entrySet()) {
                adapter.productSelected.get(tag.cartProducts.getShopId()).put(entry.getKey(), true);
                                   }
            adapter.shopCallback.setAllSelected(adapter.changeSelectedShopCount(true));
        }
        // Recomputed after either branch, from the product selection, count and info maps held by
        // ShoppingCartAdp.
        adapter.refreshPriceTotal(adapter.productSelected, adapter.productCounts, adapter.productInfos);
        
    }

    
}
