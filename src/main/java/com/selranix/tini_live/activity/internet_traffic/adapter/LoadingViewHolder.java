/*
 * A RecyclerView holder for the loading row of TrafficRecordsAdapter, keeping the adapter and the
 * row's progress bar.
 */
package com.selranix.tini_live.activity.internet_traffic.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.selranix.tini_live.R;

class LoadingViewHolder extends RecyclerView.ViewHolder {

  final TrafficRecordsAdapter adapter;
  public final View itemView;
  public ProgressBar loadingBar;

  public LoadingViewHolder(TrafficRecordsAdapter adapter, View itemView) {
    super(itemView);
    this.adapter = adapter;
    this.itemView = itemView;
    // The inflated row must contain a ProgressBar with id loading; otherwise this field is null.
    this.loadingBar = (ProgressBar) itemView
            .findViewById(R.id.loading);
  }
}
