/*
 * Holds a TrafficRecordDetailAct reference; its click handler takes no action, for views that need
 * a listener without effect.
 */
package com.selranix.tini_live.activity.internet_traffic;

import android.view.View;

/**
 * 空点击监听
 *
 */
class TrafficRecordDetailNoopListener implements View.OnClickListener {
    final TrafficRecordDetailAct activity;

    TrafficRecordDetailNoopListener(TrafficRecordDetailAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

    }
}
