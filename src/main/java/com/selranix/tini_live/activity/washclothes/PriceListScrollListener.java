/*
 * Enables a LaundryPriceFragment's pull-to-refresh only while the first item is fully visible. It
 * requests the next page when the last item comes fully into view, as long as no load is running
 * and more data remains.
 */
package com.selranix.tini_live.activity.washclothes;

import android.support.v7.widget.RecyclerView;

class PriceListScrollListener extends RecyclerView.OnScrollListener
{
	private final LaundryPriceFragment fragment;

	PriceListScrollListener(LaundryPriceFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState)
	{
		super.onScrollStateChanged(recyclerView, newState);
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy)
	{
		// 判断当前RecyclerView是否准备要刷新数据了，如果已经完全滑到顶部就把刷新控件设置为可用，否则禁用
		fragment.swipeRefresh.setEnabled(fragment.layoutManager.findFirstCompletelyVisibleItemPosition() == 0 ? true : false);

		// 如果adapter不在加载中且还有更多数据，则在滑到底部时加载更多
		if (!fragment.adapter.isLoading() && fragment.adapter.isHasMore())
		{
			// Example: with 20 items and index 19 as the last fully visible item, position is 20,
			// which equals getItemCount(), so a page is requested. setLoading(true) first stops
			// later scroll events from requesting the same page again.
			int position = fragment.layoutManager.findLastCompletelyVisibleItemPosition() + 1;
			if (position == fragment.adapter.getItemCount())
			{
				fragment.adapter.setLoading(true);
				fragment.loadPage(fragment.smallIndexes.get(fragment.currentIndex), 1);
			}
		}
	}
}
