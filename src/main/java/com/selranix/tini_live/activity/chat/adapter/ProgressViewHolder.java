/*
 * Holds the row view for a loading indicator in a RecyclerView and looks up its ProgressBar once,
 * so later code need not search the view again.
 */
package com.selranix.tini_live.activity.chat.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.selranix.tini_live.R;

class ProgressViewHolder extends RecyclerView.ViewHolder {

    final ReleaseStateAdapter adapter;
    /**
     * This field hides the ViewHolder field of the same name; both refer to the view passed to the
     * constructor.
     */
    public final View itemView;
    public ProgressBar progressBar;

    public ProgressViewHolder(ReleaseStateAdapter releaseStateAdapter, View view) {
        super(view);
        this.adapter = releaseStateAdapter;
        this.itemView = view;
        this.progressBar = (ProgressBar) view.findViewById(R.id.loading);
    }
}
