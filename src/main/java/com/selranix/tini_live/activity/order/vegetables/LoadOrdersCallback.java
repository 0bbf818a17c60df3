/*
 * Receives one page of vegetable orders and feeds it to the activity's list, sharing the
 * activity's page counter with loadOrders. A first-page reply builds a fresh adapter and later
 * pages are appended. Each accepted reply advances the counter so the next load asks for the
 * following page.
 */
package com.selranix.tini_live.activity.order.vegetables;

import android.view.View;

import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.entity.vegetables.VegetablesOrder;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

import java.util.List;

class LoadOrdersCallback extends EntityCallback<List<VegetablesOrder>> {
    final int requestPage;
    final VegetablesOrderActivity activity;

    LoadOrdersCallback(VegetablesOrderActivity avtivity, int page) {
        this.activity = avtivity;
        requestPage = page;
    }

    @Override
    public void onSuccess(WebServiceResultEntity wrs) {
        // Drops a reply for a page that is no longer current: if a refresh resets page to 1 while
        // page 3 is loading, the late page-3 reply is ignored.
        if (requestPage != activity.page) {
            activity.listView.finishLoadMore();
            return;
        }
        List<VegetablesOrder> orders = (List<VegetablesOrder>) wrs.getResult();
        if (activity.page == 1) {
            activity.listView.finishRefresh();
            activity.listView.setResultSize(orders.size());
            activity.orderAdapter = new VegetablesOrderAdapter(activity, orders);
            activity.listView.setAdapter(activity.orderAdapter);
        } else {
            activity.listView.finishLoadMore();
            activity.listView.setResultSize(orders.size());
            activity.orderAdapter.addOrders(orders);
        }
        activity.page++;
    }

    @Override
    public void onFailure(String message) {
        ToastUtil.showToast(activity.context, message);
        // The page counter is left unchanged, so the next load asks for the same page again.
        if (requestPage == 1) {
            activity.listView.finishRefresh();
        } else {
            activity.listView.finishLoadMore();
        }
        activity.listView.setResultSize(0);
    }

    @Override
    public void onFinish() {
        if (requestPage == 1) {
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
