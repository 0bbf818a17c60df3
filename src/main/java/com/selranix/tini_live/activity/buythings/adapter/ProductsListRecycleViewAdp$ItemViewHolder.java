/*
 * Holds one product row for ProductsListRecycleViewAdp. It looks up the image, name, price, old
 * price and sales views once in the constructor, so each bind only sets their contents. root keeps
 * the inflated row view, which is the same view RecyclerView stores as itemView.
 */
package com.selranix.tini_live.activity.buythings.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selranix.tini_live.R;

public class ProductsListRecycleViewAdp$ItemViewHolder extends RecyclerView.ViewHolder {
    final ProductsListRecycleViewAdp adapter;
    public final View root;
    ImageView productImage;
    TextView nameView, priceView, oldPriceView, salesView;

    public ProductsListRecycleViewAdp$ItemViewHolder(ProductsListRecycleViewAdp adapter, View view) {
        super(view);
        this.adapter = adapter;
        root = view;
        productImage = (ImageView) view.findViewById(R.id.product_img);
        nameView = (TextView) view.findViewById(R.id.product_name_tv);
        priceView = (TextView) view.findViewById(R.id.product_price_tv);
        oldPriceView = (TextView) view.findViewById(R.id.product_oldprice_tv);
        salesView = (TextView) view.findViewById(R.id.product_sales_tv);
    }
}
