/*
 * Caches a cart row's views for ShoppingCartAdp: the shop selection button, shop name, delete
 * image and the nested list of that shop's products.
 */
package com.selranix.tini_live.activity.buythings.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.selranix.tini_live.views.NoScrollListView;

public class ShopCartViewHolder {
    public Button selectButton;
    TextView nameView;
    ImageView deleteView;
    NoScrollListView productList;
    final ShoppingCartAdp adapter;

    public ShopCartViewHolder(ShoppingCartAdp adapter) {
        this.adapter = adapter;
    }

}
