/*
 * RecyclerView holder for a row that carries a loading ProgressBar, found by the loading id.
 */
package com.selranix.tini_live.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.selranix.tini_live.R;

class LaundryPriceHolder extends RecyclerView.ViewHolder {
    /**
     * Hides RecyclerView.ViewHolder's own itemView field; both point at the same view because the
     * constructor passes it to super and also stores it here.
     */
    public final View itemView;
    final LaundryPriceRecyclerViewAdapter owner;
    public ProgressBar progressBar;

    public LaundryPriceHolder(LaundryPriceRecyclerViewAdapter laundryPriceRecyclerViewAdapter, View itemView) {
        super(itemView);
        owner = laundryPriceRecyclerViewAdapter;
        this.itemView = itemView;
        progressBar = (ProgressBar) itemView.findViewById(R.id.loading);
    }
}
