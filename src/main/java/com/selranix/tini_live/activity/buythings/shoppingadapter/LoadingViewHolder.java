/*
 * Holds the footer row with a progress bar that ShoppingHomeAdapter adds after the last item; the
 * adapter does not bind it.
 */
package com.selranix.tini_live.activity.buythings.shoppingadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.selranix.tini_live.R;

class LoadingViewHolder extends RecyclerView.ViewHolder {
    public ProgressBar progressBar;
    public final View view;
    public LoadingViewHolder(View view) {
        super(view);
        this.view = view;
        progressBar = (ProgressBar) view.findViewById(R.id.loading);
    }
}
