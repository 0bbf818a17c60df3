/*
 * Drives paging of the fragment's order list. On every scroll it enables pull-to-refresh only
 * while the first item is fully visible. When the last item comes fully into view, it requests the
 * next page.
 */
package com.selranix.tini_live.activity.order.buything;

import android.support.v7.widget.RecyclerView;

import com.selranix.tini_live.api.SalesApi;

import java.util.HashMap;

class BuyThingsScrollListener extends RecyclerView.OnScrollListener {

    final BuyThingsFragment fragment;

    BuyThingsScrollListener(BuyThingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        fragment.swipeRefresh.setEnabled(fragment.layoutManager.findFirstCompletelyVisibleItemPosition() == 0);

        // The loading flag is set before the request, so scroll events during the call send no
        // duplicate request. The request carries lastSmallIndex, pageSize and statusFilter from
        // the fragment, with the fragment itself as result listener and request code 1.
        if (!fragment.adapter.isLoading() && fragment.adapter.hasMore() && fragment.layoutManager.findLastCompletelyVisibleItemPosition() + 1 == fragment.adapter.getItemCount()) {
            fragment.adapter.setLoading(true);
            // 构造参数
            HashMap<String, Object> params = new HashMap<>();
            params.put("intCid", fragment.userInfo.getId());
            params.put("intTop", String.valueOf(fragment.pageSize));
            params.put("intSmallIndex", fragment.lastSmallIndex);
            params.put("intType", fragment.statusFilter);

            // 1 为加载更多订单的请求
            SalesApi.getProductOrderList(fragment.getActivity(), params, fragment, 1);
        }
    }
}
