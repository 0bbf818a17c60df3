/*
 * Handles the size request from ProductsCartAdapter.loadSpecs. A progress dialog on the activity
 * covers the call from start to finish. On success it opens a ProductAttrDialog with the spec
 * list, the product, the spec TextView and the shared image base URL; a failure is only logged.
 */
package com.selranix.tini_live.activity.buythings.adapter;

import android.util.Log;
import android.widget.TextView;

import com.selranix.tini_live.api.ResultCallback;
import com.selranix.tini_live.dialog.ProductAttrDialog;
import com.selranix.tini_live.entity.buyThings.ProductDetailsInfo;
import com.selranix.tini_live.entity.buyThings.ProductsCartInfo;

import java.util.List;

class SpecLoadCallback extends ResultCallback<List<ProductDetailsInfo>>
{
    final ProductsCartAdapter owner;
    final ProductsCartInfo product;
    final TextView priceView;

    SpecLoadCallback(ProductsCartAdapter owner,ProductsCartInfo product,TextView price){
        this.owner = owner;
        this.product = product;
        this.priceView = price;
    }

    @Override
    public void onSuccess(String code, String msg,
            List<ProductDetailsInfo> result)
    {
        Log.i("ProductsCartAdp", "获取物品规格：" + result.size());
        ProductAttrDialog dialog = new ProductAttrDialog(owner.activity, result,
                product, priceView,ProductsCartAdapter.imageBaseUrl);
        dialog.show();

    }

    @Override
    public void onFailure(String error)
    {
        // The user sees no message on failure, only this log line.
        Log.i("ProductsCartAdp", "获取物品规格：" + error);
    }

    @Override
    public void onStart()
    {
        // The progress dialog shown here is removed in onFinish below.
        owner.activity.showProgressDialog("加载中...");
    }

    @Override
    public void onFinish()
    {
        owner.activity.dismissProgressDialog();
    }
}
