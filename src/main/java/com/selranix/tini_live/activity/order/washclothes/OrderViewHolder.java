/*
 * Row holder for MyOrderRecyclerViewAdapter. It keeps the row view and looks up the progress bar
 * with id loading, which is null for row layouts that lack that view.
 */
package com.selranix.tini_live.activity.order.washclothes;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.selranix.tini_live.R;

class OrderViewHolder extends RecyclerView.ViewHolder {
    final MyOrderRecyclerViewAdapter adapter;
    public final View view;
    public ProgressBar progressBar;

    public OrderViewHolder(MyOrderRecyclerViewAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.view = view;
        progressBar = (ProgressBar) view.findViewById(R.id.loading);
    }
}
