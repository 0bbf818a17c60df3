/*
 * Handles one page of the vegetable product list request for VegetablesProtocolActivity, reading
 * and changing the activity's page counter, selection list, adapter and list view directly.
 * onStart shows a progress dialog for a first-page refresh. onSuccess either rebuilds the adapter
 * for the first page or appends to it for a later page, then advances the page counter stored for
 * the cache key. onFailure and onFinish close the dialog. The activity's smallIndex must be
 * current when the callback runs, because each callback picks its branch by comparing it with 1.
 */
package com.selranix.tini_live.activity.freshVegetables;

import com.selranix.tini_live.activity.freshVegetables.adapter.ProductAdapter;
import com.selranix.tini_live.entity.SiteProductInfo;
import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Callback handler for the vegetables product list fetch.
 */
class VegetablesListCallback extends EntityCallback<List<SiteProductInfo>> {

    final VegetablesProtocolActivity activity;
    final String cacheKey;
    /**
     * Only decides whether onStart shows the progress dialog; paging does not depend on it.
     */
    final boolean refresh;

    VegetablesListCallback(VegetablesProtocolActivity activity, String cacheKey, boolean refresh) {
        this.activity = activity;
        this.cacheKey = cacheKey;
        this.refresh = refresh;
    }

    @Override
    public void onStart() {
        if (activity.smallIndex == 1 && refresh) {
            activity.showProgressDialog("");
        }
    }

    @Override
    public void onSuccess(WebServiceResultEntity result) {
        // Page 1 replaces the adapter, and any later page appends to it, so an adapter from an
        // earlier page must already exist.
        if (activity.smallIndex == 1) {
            List<SiteProductInfo> products = (List<SiteProductInfo>) result.getResult();
            // Merges the user's current selection into the fetched page. A fetched product with
            // the same id takes the selected quantity and replaces the old object in
            // selectedProducts at the same index, so later quantity changes on the row also update
            // the selection.
            for (int i = 0; products != null && i < products.size(); i++) {
                for (int j = 0; j < activity.selectedProducts.size(); j++) {
                    if (products.get(i).getProductId().equals(activity.selectedProducts.get(j).getProductId())) {
                        products.get(i).setSize(activity.selectedProducts.get(j).getSize());
                        activity.selectedProducts.remove(j);
                        activity.selectedProducts.add(j, products.get(i));
                    }
                }
            }
            if (products != null && products.size() > 0) {
                activity.cacheProducts(cacheKey, products);
                activity.productAdapter = new ProductAdapter(activity.context, products, activity);
                activity.listView.setAdapter(activity.productAdapter);
                activity.listView.finishRefresh();
                activity.listView.setResultSize(products.size());
            } else {
                ToastUtil.showToast(activity.context, "暂无净菜提供！");
                // An empty or null first page still gets an adapter, built over an empty list and
                // with no listener.
                activity.productAdapter = new ProductAdapter(activity.context, new ArrayList<>(), null);
                activity.listView.setAdapter(activity.productAdapter);
                activity.listView.finishRefresh();
                activity.listView.setResultSize(0);
            }
        } else {
            List<SiteProductInfo> products = (List<SiteProductInfo>) result.getResult();
            for (int i = 0; products != null && i < products.size(); i++) {
                for (int j = 0; j < activity.selectedProducts.size(); j++) {
                    if (products.get(i).getProductId().equals(activity.selectedProducts.get(j).getProductId())) {
                        products.get(i).setSize(activity.selectedProducts.get(j).getSize());
                        activity.selectedProducts.remove(j);
                        activity.selectedProducts.add(j, products.get(i));
                    }
                }
            }
            if (products != null && products.size() > 0) {
                // A later page that returns nothing only ends the load-more state and leaves the
                // rows already shown.
                activity.listView.finishLoadMore();
                activity.listView.setResultSize(products.size());
                activity.productAdapter.appendProducts(products);
            } else {
                ToastUtil.showToast(activity.context, "没有更多净菜提供！");
                activity.listView.finishLoadMore();
                activity.listView.setResultSize(0);
            }
        }
        // Advances only on success, so a failed page is requested again with the same index; for
        // example, after page 1 loads, smallIndex becomes 2 and is remembered for cacheKey.
        activity.smallIndex++;
        activity.smallIndexByType.put(cacheKey, activity.smallIndex);
    }

    @Override
    public void onFailure(String message) {
        ToastUtil.showToast(activity.context, message);
        activity.dismissProgressDialog();
        if (activity.smallIndex == 1) {
            activity.listView.finishRefresh();
            activity.productAdapter = new ProductAdapter(activity.context, new ArrayList<>(), null);
            activity.listView.setAdapter(activity.productAdapter);
        } else {
            activity.listView.finishLoadMore();
        }
    }

    @Override
    public void onFinish() {
        activity.dismissProgressDialog();
    }
}
