/*
 * Holds the loading row of a RecyclerView list: the row view, the ProgressBar found by id
 * R.id.loading in it, and the ProductsListRecycleViewAdp that created the holder.
 */
package com.selranix.tini_live.activity.buythings.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.selranix.tini_live.R;

class LoadingViewHolder extends RecyclerView.ViewHolder {
    public ProgressBar loadingBar;
    final ProductsListRecycleViewAdp owner;
    public final View itemView;
    public LoadingViewHolder(ProductsListRecycleViewAdp owner, View view) {
        super(view);
        this.owner = owner;
        itemView = view;
        loadingBar = (ProgressBar) view.findViewById(R.id.loading);
    }
}
