/*
 * Opens the detail screen for a traffic record, but only when the row's state text reads 等待支付.
 */
package com.selranix.tini_live.activity.internet_traffic.adapter;

import android.content.Intent;
import android.view.View;

import com.selranix.tini_live.activity.internet_traffic.TrafficRecordDetailAct;
import com.selranix.tini_live.entity.internet_traffic.TrafficRecordsInfo;

/**
 * 流量交易记录 点击
 */
class RecordClickListener implements View.OnClickListener {

  /**
   * 流量交易记录 适配器
   */
  final TrafficRecordsAdapter adapter;
  /**
   * 当前 点击的视图
   */
  final TrafficRecordsAdapter.ItemViewHolder holder;
  /**
   * 流量交易记录 信息
   */
  final TrafficRecordsInfo info;

  RecordClickListener(TrafficRecordsAdapter adapter, TrafficRecordsAdapter.ItemViewHolder holder, TrafficRecordsInfo info) {
    this.adapter = adapter;
    this.holder = holder;
    this.info = info;
  }

  @Override
  public void onClick(View view) {
    // The status is taken from the text shown in the row and trimmed, so surrounding spaces in the
    // label do not block the match; any other status makes the click do nothing.
    String status = holder.stateText.getText().toString()
            .trim();
    if (status != null && status.equals("等待支付")) {
      Intent jumpIntent = new Intent(adapter.context,
              TrafficRecordDetailAct.class);
      // The record is passed to the detail activity under the key recordsInfo.
      jumpIntent.putExtra("recordsInfo", info);
      adapter.context.startActivity(jumpIntent);
    }
  }

}
