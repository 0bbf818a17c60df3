/*
 * Flips the selected state of a row's check button and stores the new state in the adapter's
 * selectedMap under the product's key id. It then passes the select-all view and all shared maps
 * to CartListener.onSelectionChanged.
 */
package com.selranix.tini_live.activity.buythings.adapter;

import android.util.Log;
import android.view.View;

import com.selranix.tini_live.entity.buyThings.ProductsCartInfo;

/**
* @explain
* 商品选中状态切换
*/
public class ItemSelectListener implements View.OnClickListener
{
    final ProductsCartAdapter owner;

    public ItemSelectListener(ProductsCartAdapter owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        if(v.isSelected()){
            Log.i("ProductsCartAdp","adp商品2："+false);
            v.setSelected(false);
        }else{
            Log.i("ProductsCartAdp","adp商品2："+true);
            v.setSelected(true);
        }
        // The product comes from the button's tag, which ProductsCartAdapter.getView sets on every
        // draw to that row's ProductsCartInfo.
        ProductsCartInfo product = (ProductsCartInfo) v.getTag();
        owner.selectedMap.put(product.getKeyId(),v.isSelected());
        owner.listener.onSelectionChanged(owner.selectAllView,owner.selectedMap, owner.countMap, owner.productMap, owner.cartProducts.getShopId());

    }
}
