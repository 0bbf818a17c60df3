/*
 * Scroll listener for MyOrderFragment's list. It turns pull-to-refresh on only at the top of the
 * list, and it requests the next page of orders once the last row is fully in view.
 */
package com.selranix.tini_live.activity.order.washclothes;

import android.support.v7.widget.RecyclerView;

import com.selranix.tini_live.api.TiniApi;

import java.util.HashMap;

class OrderScrollListener extends RecyclerView.OnScrollListener {
    final MyOrderFragment fragment;

    OrderScrollListener(MyOrderFragment fragment) {
        this.fragment = fragment;
	}
	
	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
	}
	
	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Refresh is allowed only while item 0 is completely visible, so pulling down in the
        // middle of the list scrolls the list instead.
        fragment.refreshLayout.setEnabled(fragment.layoutManager.findFirstCompletelyVisibleItemPosition() == 0);
		// All three checks must hold. No request may be running, more data must be expected, and
		// the last fully visible position plus one must equal the item count, for example position
		// 9 of 10 items.
		if (!fragment.adapter.isLoading() 
                && fragment.adapter.hasMore()
                && fragment.layoutManager.findLastCompletelyVisibleItemPosition() + 1 == fragment.adapter.getItemCount()) {
            // The flag is set before the request is sent so that further scroll events do not send
            // duplicate requests.
            fragment.adapter.setLoading(true);
            HashMap<String, Object> params = new HashMap<>();
            params.put("intCid", fragment.userInfo.getId());
            params.put("Top", String.valueOf(fragment.pageSize));
            params.put("SmallIndex", fragment.smallIndex);
            params.put("isStateType", "-1");

            TiniApi.getMyOrder(fragment.getActivity(), params, fragment, 1);
		}
	}
}
