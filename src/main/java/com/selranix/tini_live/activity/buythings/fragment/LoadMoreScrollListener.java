/*
 * On every scroll of the product list, asks PrecisionShoppingFragment for the next page once the
 * last row, the footer, is fully visible.
 */
package com.selranix.tini_live.activity.buythings.fragment;

import android.support.v7.widget.RecyclerView;

class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    final PrecisionShoppingFragment owner;

    LoadMoreScrollListener(PrecisionShoppingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onScrolled(RecyclerView rv, int dx, int dy) {
        int lastVisibleItemPosition = owner.layoutManager.findLastCompletelyVisibleItemPosition();
        // The loading flag is set here before the request and cleared by ProductListCallback on
        // success, so repeated scroll events do not send duplicate requests.
        if (owner.adapter.isLoading()) {
            return;
        }
        // Example: with 21 items including the footer, a last fully visible position of 20 gives
        // 20 + 1 == 21, so the next page is requested.
        if (owner.adapter.isShowFooter() &&(lastVisibleItemPosition+1)==owner.adapter.getItemCount()) {
            owner.adapter.setLoading(true);
            owner.loadMoreProducts();
        }
    }
}
