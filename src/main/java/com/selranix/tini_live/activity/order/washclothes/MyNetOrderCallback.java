/*
 * Handles the result of a network order list request for MyNetOrderFragment, using the fragment's
 * pageIndex to choose the case. Page 1 stops the pull-to-refresh spinner and either shows the
 * empty layout or builds a new MyNetOrderRecyclerViewAdp from the orders. Later pages pass the
 * page's size to updateHasMore, append the orders and clear the adapter's loading flag. If a later
 * page fails, pageIndex goes back by one so the same page can be asked for again. Every request
 * hides the progress bar when it finishes.
 */
package com.selranix.tini_live.activity.order.washclothes;

import android.view.View;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.entity.order.MyOrder;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

import java.util.List;

class MyNetOrderCallback extends EntityCallback<List<MyOrder>> {
    final MyNetOrderFragment fragment;

    MyNetOrderCallback(MyNetOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(WebServiceResultEntity entity) {
        List<MyOrder> orders = (List<MyOrder>) entity.getResult();
        if (fragment.pageIndex == 1) {
            fragment.refreshLayout.setRefreshing(false);
            if (orders == null || orders.size() <= 0) {
                fragment.recyclerView.setVisibility(View.GONE);
                fragment.emptyLayout.setVisibility(View.VISIBLE);
            } else {
                fragment.recyclerView.setVisibility(View.VISIBLE);
                fragment.emptyLayout.setVisibility(View.GONE);
                fragment.adapter = new MyNetOrderRecyclerViewAdp((BaseActivity) fragment.getActivity(), fragment.userInfo.getId(), orders);
                fragment.recyclerView.setAdapter(fragment.adapter);
            }
        } else {
            // An empty later page passes 0 to updateHasMore and redraws the list without adding
            // rows.
            if (orders == null || orders.size() == 0) {
                fragment.adapter.updateHasMore(0);
                fragment.adapter.notifyDataSetChanged();
            } else {
                fragment.adapter.updateHasMore(orders.size());
                fragment.adapter.addOrders(orders);
                // A page shorter than pageSize is taken as the end of the data, so the server's
                // message is shown. For example, 7 orders when pageSize is 10.
                if (orders.size() < fragment.pageSize) {
                    ToastUtil.showToast(fragment.getActivity(), entity.getMsgInfo());
                }
            }
            fragment.adapter.setLoading(false);
        }
    }

    @Override
    public void onFailure(String strMsg) {
        super.onFailure(strMsg);
        if (fragment.pageIndex != 1 && fragment.adapter != null) {
            fragment.pageIndex--;
            fragment.adapter.setLoading(false);
            return;
        }
        // This is reached when page 1 fails or no adapter exists yet, so the list is hidden
        // instead of being kept.
        fragment.recyclerView.setVisibility(View.GONE);
        fragment.emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        fragment.progressBar.setVisibility(View.GONE);
    }
}
