/*
 * Holds a TrafficRecordDetailAct reference and provides a click handler that takes no action when
 * its view is clicked.
 */
package com.selranix.tini_live.activity.internet_traffic;

import android.view.View;

/**
 * 定义订单详情点击处理
 *
 */
class TrafficRecordDetailClickListener implements View.OnClickListener {

    final TrafficRecordDetailAct activity;

    TrafficRecordDetailClickListener(TrafficRecordDetailAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

    }
}
