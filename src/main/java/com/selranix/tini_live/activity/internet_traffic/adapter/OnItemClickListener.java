/*
 * Callback for a clicked list row, given the row view and its adapter position.
 */
package com.selranix.tini_live.activity.internet_traffic.adapter;

import android.view.View;

/**
 * Item事件点击处理
 *
 */
public interface OnItemClickListener {

    void onItemClick(View view, int position);

}
