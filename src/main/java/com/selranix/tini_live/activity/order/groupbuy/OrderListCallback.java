/*
 * Receives one page of group-buy orders for GroupBuyOrderActivity and applies it: page 1 builds a
 * new adapter, later pages are appended, and pageIndex then moves to the next page. Replies whose
 * page no longer matches pageIndex are dropped.
 */
package com.selranix.tini_live.activity.order.groupbuy;

import android.view.View;

import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.entity.groupbuy.GroupBuyOrderInfo;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

import java.util.List;

class OrderListCallback extends EntityCallback<List<GroupBuyOrderInfo>> {

    final GroupBuyOrderActivity activity;
    final int page;

    OrderListCallback(GroupBuyOrderActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onSuccess(WebServiceResultEntity entity) {
        // A stale reply, such as page 3 arriving after a refresh has reset pageIndex to 1, only
        // ends the load-more spinner.
        if (page != activity.pageIndex) {
            activity.listView.finishLoadMore();
            return;
        }
        List<GroupBuyOrderInfo> orders=(List<GroupBuyOrderInfo>) entity.getResult();
        if (activity.pageIndex == 1) {
            activity.listView.finishRefresh();
            activity.listView.setResultSize(orders.size());
            activity.adapter = new GroupBuyOrderAdapter(activity, orders);
            activity.listView.setAdapter(activity.adapter);

        } else {

            activity.listView.finishLoadMore();
            activity.listView.setResultSize(orders.size());
            activity.adapter.addOrders(orders);
        }
        // pageIndex advances only on success, so after a failed load it is unchanged and the next
        // load-more asks for the same page again.
        activity.pageIndex++;
    }

    @Override
    public void onFailure(String message) {
        ToastUtil.showToast(activity.context, message);
        if (activity.pageIndex == 1) {
            activity.listView.finishRefresh();
        } else {
            activity.listView.finishLoadMore();
        }
        activity.listView.setResultSize(0);
    }

    @Override
    public void onFinish() {

        // Checks the request's own page rather than pageIndex, so the progress bar is hidden only
        // when a first-page request ends.
        if (page == 1) {
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
