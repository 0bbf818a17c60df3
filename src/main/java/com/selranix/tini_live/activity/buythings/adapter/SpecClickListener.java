/*
 * Opens the spec chooser for a cart row. A click asks the adapter to load the product's size
 * options and passes this row's spec TextView on to the dialog built from the result.
 */
package com.selranix.tini_live.activity.buythings.adapter;

import android.view.View;
import android.widget.TextView;

import com.selranix.tini_live.entity.buyThings.ProductsCartInfo;

/**
* @explain
* 规格点击事件
*/
public class SpecClickListener implements View.OnClickListener
{
    final ProductsCartAdapter owner;
    private ProductsCartInfo product;
    private TextView priceView;

    public SpecClickListener(ProductsCartAdapter owner,TextView price,ProductsCartInfo product){
        this.owner = owner;
        this.product = product;
        this.priceView = price;
    }

    @Override
    public void onClick(View v)
    {
        owner.loadSpecs(product,priceView);
    }

    
}
