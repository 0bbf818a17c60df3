/*
 * Handles paged trade-history responses for LaundryTradeActivity and shares pageIndex with it.
 * Page 1 ends the refresh and replaces the adapter. Later pages end the load-more and append to
 * the adapter. Each success advances pageIndex. When type is 1, the progress bar shows from
 * onStart to onFinish.
 */
package com.selranix.tini_live.activity.myself;

import android.view.View;

import com.selranix.tini_live.adapter.TradeAdapter;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.entity.TradeInfo;
import com.selranix.tini_live.entity.WebServiceResultEntity;

import java.util.List;

class LaundryTradeCallback extends EntityCallback<List<TradeInfo>> {
    final LaundryTradeActivity activity;
    final int type; // 为 1 时显示进度条

    LaundryTradeCallback(LaundryTradeActivity activity,int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onStart() {
        if (type == 1) {
            activity.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSuccess(WebServiceResultEntity entity) {
        List<TradeInfo> trades = (List<TradeInfo>) entity.getResult();
        // Replace versus append depends only on pageIndex, so a refresh must set it to 1 before
        // requesting.
        if (activity.pageIndex == 1) {
            activity.tradeList.finishRefresh();
            // The list is told how many items this page returned. trades must be non-null, since
            // size() is called on it.
            activity.tradeList.setResultSize(trades.size());
            activity.tradeAdapter = new TradeAdapter(activity.context, trades);
            activity.tradeList.setAdapter(activity.tradeAdapter);
        } else {
            activity.tradeList.finishLoadMore();
            activity.tradeList.setResultSize(trades.size());
            // Appending needs the tradeAdapter that an earlier page-1 success created.
            activity.tradeAdapter.addTrades(trades);
        }
        // Example: after page 1 loads, pageIndex goes from 1 to 2, so the next response appends.
        activity.pageIndex++;
    }

    @Override
    public void onFailure(String error) {
        ToastUtil.showToast(activity.context, error);
        // pageIndex is not advanced on failure, so the next request asks for the same page again.
        if (activity.pageIndex == 1) {
            activity.tradeList.finishRefresh();
        } else {
            activity.tradeList.finishLoadMore();
        }
        // A failure is reported to the list as zero results.
        activity.tradeList.setResultSize(0);
    }

    @Override
    public void onFinish() {
        if (type == 1) {
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
