/*
 * Receives the product category list for the search screen, converts it through the screen's
 * static builder, and binds the result to the category view with a new adapter. A failure only
 * shows a toast.
 */
package com.selranix.tini_live.activity.buythings;

import com.selranix.tini_live.entity.buyThings.ProductClassInfo;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.api.ResultCallback;
import com.selranix.tini_live.activity.buythings.shoppingadapter.ProductTypeAdapter;

import java.util.List;

class ProductClassCallback extends ResultCallback<List<ProductClassInfo>> {
    final SearchProductActivity host;

    ProductClassCallback(SearchProductActivity searchProductActivity) {
        host = searchProductActivity;
    }

    @Override
    public void onFailure(String error_msg) {
        ToastUtil.showToast(host.context, error_msg);
    }

    @Override
    public void onSuccess(String code, String message, List<ProductClassInfo> detailList) {
        List productTypeList = SearchProductActivity.buildProductTypeList(host, detailList);
        // The response message string is passed to the adapter along with the converted list.
        host.productTypeView.bindAdapter(new ProductTypeAdapter(host.context, message, productTypeList));
    }
}
