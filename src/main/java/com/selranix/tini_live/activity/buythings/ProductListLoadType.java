/*
 * Gson type token for a list of product entries, created when parsing load-more pages on the
 * search result screen.
 */
package com.selranix.tini_live.activity.buythings;

import com.google.gson.reflect.TypeToken;
import com.selranix.tini_live.entity.buyThings.ProductInfo;

import java.util.List;

class ProductListLoadType extends TypeToken<List<ProductInfo>> {
    final SearchProductResultActivity host;

    ProductListLoadType(SearchProductResultActivity searchProductResultActivity) {
        host = searchProductResultActivity;
    }
}
