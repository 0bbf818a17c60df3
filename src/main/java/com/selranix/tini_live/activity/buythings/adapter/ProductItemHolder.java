/*
 * Holds the views of one ProductsCartAdapter row so they can be filled again without searching by
 * id. They are an image, five texts, a buy button, and an action layout with delete, add and
 * subtract buttons.
 */
package com.selranix.tini_live.activity.buythings.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ProductItemHolder {
    ImageView productImage;
    TextView nameText;
    TextView descText;
    TextView priceText;
    TextView countText;
    TextView statusText;

    Button buyButton;


    LinearLayout actionLayout;
    Button deleteButton;
    Button addButton;
    Button subtractButton;

    final ProductsCartAdapter owner;
    ProductItemHolder(ProductsCartAdapter owner)
    {
        this.owner = owner;
    }
}
