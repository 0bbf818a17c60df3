/*
 * Holds two image views and three text views together with a reference to a
 * DeliveryAddressAdapter, in the view-holder form the other adapters here use.
 */
package com.selranix.tini_live.activity.buythings.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
* @explain
* 商品列表项holder
*/
class ShopListHolder
{
    
    ImageView checkView;
    TextView countView;
    TextView priceView;
    TextView nameView;
    ImageView iconView;
    final DeliveryAddressAdapter adapter;
    
    ShopListHolder(DeliveryAddressAdapter adapter)
    {
        this.adapter = adapter;
    }
    
}
