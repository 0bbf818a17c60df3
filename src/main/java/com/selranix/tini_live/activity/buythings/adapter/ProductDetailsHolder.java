/*
 * Caches the category name view and the tag layout of one spec row, so ProductDetailsAdapter finds
 * them once per inflated row.
 */
package com.selranix.tini_live.activity.buythings.adapter;

import android.widget.TextView;

import com.selranix.tini_live.views.NewlineLayout;

/**
* @explain
* 商品类型holder
*/
class ProductDetailsHolder
{
    TextView typeView;
    NewlineLayout attrLayout;

    final ProductDetailsAdapter adapter;

    ProductDetailsHolder(ProductDetailsAdapter adapter){
        this.adapter = adapter;
    }
    
    
   
}
