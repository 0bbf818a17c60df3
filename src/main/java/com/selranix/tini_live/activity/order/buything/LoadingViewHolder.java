/*
 * View holder for a loading row in the adapter's list. It keeps the row view and looks up its
 * ProgressBar by the loading id once, at construction.
 */
package com.selranix.tini_live.activity.order.buything;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.selranix.tini_live.R;

class LoadingViewHolder extends RecyclerView.ViewHolder {

    public final View itemView;
    public ProgressBar progressBar;
    final BuyThingsRecyclerViewAdapter adapter;

    public LoadingViewHolder(BuyThingsRecyclerViewAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        itemView = view;
        progressBar = (ProgressBar) view.findViewById(R.id.loading);
    }
}
