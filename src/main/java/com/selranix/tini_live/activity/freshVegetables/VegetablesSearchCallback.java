/*
 * Fills the search result list one page at a time, with smallIndex as the page number. Page 1
 * replaces the adapter and ends a refresh; later pages append to the existing adapter and end a
 * load-more. On both paths, quantities already in selectedProducts are copied onto results with
 * the same product id, and setResultSize reports how many items the page held. smallIndex advances
 * after every successful reply.
 */
package com.selranix.tini_live.activity.freshVegetables;

import com.selranix.tini_live.activity.freshVegetables.adapter.ProductAdapter;
import com.selranix.tini_live.entity.SiteProductInfo;
import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

import java.util.ArrayList;
import java.util.List;

class VegetablesSearchCallback extends EntityCallback<List<SiteProductInfo>> {
    final VegetablesSearchActivity activity;

    VegetablesSearchCallback(VegetablesSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog("搜索中...");
    }

    @Override
    public void onSuccess(WebServiceResultEntity result) {
        // A smallIndex of 1 marks a fresh search or a pull-to-refresh.
        if (activity.smallIndex == 1) {
            List<SiteProductInfo> ss = (List<SiteProductInfo>) result.getResult();
            // Carry over the quantities already chosen for products in the results
            for (int i = 0; ss != null && i < ss.size(); i++) {
                for (int j = 0; j < activity.selectedProducts.size(); j++) {
                    if (ss.get(i).getProductId().equals(activity.selectedProducts.get(j).getProductId())) {
                        ss.get(i).setSize(activity.selectedProducts.get(j).getSize());
                    }
                }
            }
            // An empty first page still installs an empty adapter, so results from an earlier
            // search disappear.
            if (ss != null && ss.size() > 0) {
                activity.productAdapter = new ProductAdapter(activity.context, ss, activity);
                activity.resultListView.setAdapter(activity.productAdapter);
                activity.resultListView.finishRefresh();
                activity.resultListView.setResultSize(ss.size());
            } else {
                ToastUtil.showToast(activity.context, "暂无净菜提供！");
                ProductAdapter emptyAdapter = new ProductAdapter(activity.context, new ArrayList<SiteProductInfo>(), null);
                activity.resultListView.setAdapter(emptyAdapter);
                activity.resultListView.finishRefresh();
                activity.resultListView.setResultSize(0);
            }
        } else {
            // Same carry-over as on the first page: if product P is selected with size 3, P's
            // entry on this page also shows 3.
            List<SiteProductInfo> ss = (List<SiteProductInfo>) result.getResult();
            for (int i = 0; ss != null && i < ss.size(); i++) {
                for (int j = 0; j < activity.selectedProducts.size(); j++) {
                    if (ss.get(i).getProductId().equals(activity.selectedProducts.get(j).getProductId())) {
                        ss.get(i).setSize(activity.selectedProducts.get(j).getSize());
                    }
                }
            }
            // Appending uses the adapter created when page 1 arrived.
            if (ss != null && ss.size() > 0) {
                activity.resultListView.finishLoadMore();
                activity.resultListView.setResultSize(ss.size());
                activity.productAdapter.appendProducts(ss);
            } else {
                ToastUtil.showToast(activity.context, "没有更多净菜提供！");
                activity.resultListView.finishLoadMore();
                // A size of 0 is reported after an empty later page.
                activity.resultListView.setResultSize(0);
            }
        }
        // Advanced only on success, so after a failure the page number stays the same.
        activity.smallIndex++;
    }

    @Override
    public void onFailure(String failureMsg) {
        ToastUtil.showToast(activity.context, failureMsg);
        // A failure ends whichever indicator the current page started: the refresh for page 1, or
        // the load-more for later pages.
        if (activity.smallIndex == 1) {
            activity.resultListView.finishRefresh();
        } else {
            activity.resultListView.finishLoadMore();
        }
    }

    @Override
    public void onFinish() {
        activity.dismissProgressDialog();
    }
}
