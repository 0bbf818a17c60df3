/*
 * Handles one page request for TBaoTradeActivity. A load mode of 1 shows the progress bar from
 * start to finish. Success either replaces the adapter for a first page or appends to it, and
 * failure closes whichever list spinner is open.
 */
package com.selranix.tini_live.activity.myself;

import android.view.View;

import com.selranix.tini_live.adapter.TradeAdapter;
import com.selranix.tini_live.entity.TradeInfo;
import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

import java.util.List;

class TradeListCallback extends EntityCallback<List<TradeInfo>> {
	final TBaoTradeActivity activity;
	final int loadMode;

	TradeListCallback(TBaoTradeActivity parent, int mode) {
		activity = parent;
		loadMode = mode;
	}

	@Override
	public void onStart() {
		if (loadMode == 1) {
			activity.progressBar.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onSuccess(WebServiceResultEntity result) {
		List tradeInfos = (List) result.getResult();
		// The branch follows pageIndex, not loadMode. With pageIndex 1, a reply of 15 trades
		// creates a new adapter and pageIndex becomes 2, so the next success appends.
		if (activity.pageIndex == 1) {// 刷新或者首次加载
			activity.tradeList.finishRefresh();
			activity.tradeList.setResultSize(tradeInfos.size());
			activity.tradeAdapter = new TradeAdapter(activity.context, tradeInfos);
			activity.tradeList.setAdapter(activity.tradeAdapter);
		} else {// 加载更多
			activity.tradeList.finishLoadMore();
			activity.tradeList.setResultSize(tradeInfos.size());
			activity.tradeAdapter.addTrades(tradeInfos);
		}
		// pageIndex only advances after a success, so a failed page is requested again with the
		// same index.
		activity.pageIndex++;
	}

	@Override
	public void onFailure(String errorMsg) {
		ToastUtil.showToast(activity.context, errorMsg);
		if (activity.pageIndex == 1) {// 刷新或者首次加载
			activity.tradeList.finishRefresh();
		} else {// 加载更多
			activity.tradeList.finishLoadMore();
		}
		// A failure reports a result size of 0 to the list, whichever page failed.
		activity.tradeList.setResultSize(0);
	}

	@Override
	public void onFinish() {
		if (loadMode == 1) {
			activity.progressBar.setVisibility(View.GONE);
		}
	}
}
