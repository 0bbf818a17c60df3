/*
 * Receives one page of purchase records, with the page chosen by the activity's pageIndex. Page 1
 * builds a fresh TrafficRecordsAdapter, or shows the empty layout when nothing comes back. Later
 * pages append to the existing adapter. The scroll listener sets the adapter's loading flag before
 * a next-page request; it is cleared here. A failed next page rolls pageIndex back.
 */
package com.selranix.tini_live.activity.internet_traffic;

import android.view.View;

import com.selranix.tini_live.activity.internet_traffic.adapter.TrafficRecordsAdapter;
import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.entity.internet_traffic.TrafficRecordsInfo;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

import java.util.List;

/**
 * 充值记录请求回调
 *
 */
class TrafficRecordsCallback extends EntityCallback<List<TrafficRecordsInfo>> {

    final PurchaseTrafficRecordsAct activity;

    TrafficRecordsCallback(PurchaseTrafficRecordsAct activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(WebServiceResultEntity result) {
        // Page 1 comes from the first load or a pull refresh. The refresh indicator is stopped,
        // and the adapter is replaced rather than appended to.
        if (activity.pageIndex == 1) {
            activity.swipeRefresh.setRefreshing(false);
            activity.recordsList = (List<TrafficRecordsInfo>) result.getResult();
            if (null != activity.recordsList && activity.recordsList.size() > 0) {
                //有数据，开始装载（刷新）
                activity.recordsAdapter = new TrafficRecordsAdapter(activity.context, activity.recordsList);
                activity.recordsView.setAdapter(activity.recordsAdapter);
                activity.recordsView.setVisibility(View.VISIBLE);
                activity.noRecordsLayout.setVisibility(View.GONE);
            } else {
                //容错当没有数据返回
                activity.recordsView.setVisibility(View.GONE);
                activity.noRecordsLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // recordsList now holds only this page. The full list lives in the adapter, which
            // keeps the list it was given on page 1 and appends to it.
            activity.recordsList = (List<TrafficRecordsInfo>) result.getResult();
            if (null == activity.recordsList || activity.recordsList.size() == 0) {
                activity.recordsAdapter.updateHasMore(0);
                activity.recordsAdapter.notifyDataSetChanged();
            } else {
                // A short page, for example 9 records against PAGE_SIZE 15, turns hasMore off. The
                // footer then disappears and the scroll listener requests no further pages.
                activity.recordsAdapter.updateHasMore(activity.recordsList.size());
                activity.recordsAdapter.appendRecords(activity.recordsList);
                if (activity.recordsList.size() < activity.pageSize) {
                    ToastUtil.showToast(activity.context, result.getMsgInfo());
                }
            }
            activity.recordsAdapter.setLoading(false);
        }
    }

    @Override
    public void onFailure(String msg) {
        super.onFailure(msg);
        activity.swipeRefresh.setRefreshing(false);
        // Undoing the increment made by the scroll listener lets the same page be requested again
        // on the next scroll.
        if (activity.pageIndex > 1) {
            activity.pageIndex--;
            activity.recordsAdapter.setLoading(false);
        } else {
            // A failure on the first page hides the list.
            activity.recordsView.setVisibility(View.GONE);
            activity.noRecordsLayout.setVisibility(View.VISIBLE);
        }
        ToastUtil.showToast(activity.context, msg);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.progressBar.setVisibility(View.GONE);
    }
}
