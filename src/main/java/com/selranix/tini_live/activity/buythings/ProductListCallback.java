/*
 * Handles each page of the special product list, using smallIndex as the page counter. A value of
 * 1 marks the first page, which builds a new adapter or shows the no-data view; later pages append
 * to that adapter. Each non-empty page advances smallIndex by one, so the first success moves it
 * from 1 to 2.
 */
package com.selranix.tini_live.activity.buythings;

import android.util.Log;
import android.view.View;

import com.selranix.tini_live.activity.buythings.adapter.ProductsListRecycleViewAdp;
import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.entity.buyThings.ProductInfo;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

import java.util.List;

class ProductListCallback extends EntityCallback<List<ProductInfo>> {

    final SpecialProductListActivity activity;

    ProductListCallback(SpecialProductListActivity act) {
        activity = act;
    }

    @Override
    public void onSuccess(WebServiceResultEntity responseEntity) {
        Log.i("onScrolled", "结果：" + responseEntity.getMsgInfo());
        activity.progressBar.setVisibility(View.GONE);
        List<ProductInfo> products = (List<ProductInfo>) responseEntity.getResult();

        if (activity.smallIndex == 1) {
            if (products != null && products.size() != 0) {
                activity.smallIndex++;
                activity.productRecycler.setVisibility(View.VISIBLE);
                activity.noDataView.setVisibility(View.GONE);
                // The adapter is created only here, so later pages and LoadMoreScrollListener
                // depend on the first page having returned items.
                activity.adapter = new ProductsListRecycleViewAdp(activity.context, products, "");
                activity.productRecycler.setAdapter(activity.adapter);
            } else {
                activity.productRecycler.setVisibility(View.GONE);
                activity.noDataView.setVisibility(View.VISIBLE);
            }
        } else {
            if (products != null && products.size() != 0) {
                activity.smallIndex++;
                // hasMore is fed the page size, and loading is cleared only after the new items
                // are in, so the next scroll to the end can request again.
                activity.adapter.updateHasMore(products.size());
                activity.adapter.appendProducts(products);
                activity.adapter.setLoading(false);
            } else {
                ToastUtil.showToast(activity.context, "没有更多商品");
                // An empty later page makes the same updateHasMore(0) call used for a failed later
                // page below.
                activity.adapter.updateHasMore(0);
                activity.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFailure(String message) {
        activity.progressBar.setVisibility(View.GONE);
        // A failure on the first page swaps in the no-data view. On a later page, the loaded items
        // stay and updateHasMore(0) is called.
        if (activity.smallIndex == 1) {
            activity.productRecycler.setVisibility(View.GONE);
            activity.noDataView.setVisibility(View.VISIBLE);
            ToastUtil.showToast(activity.context, message);
        } else {
            ToastUtil.showToast(activity.context, message);
            activity.adapter.updateHasMore(0);
            activity.adapter.notifyDataSetChanged();
        }
    }
}
