/*
 * Click handler for the shop entry layout on InternetTrafficAct; it opens TrafficShopAct using the
 * host activity's context.
 */
package com.selranix.tini_live.activity.internet_traffic;

import android.content.Intent;
import android.view.View;

class TrafficShopEntryListener implements View.OnClickListener {
    final InternetTrafficAct activity;

    TrafficShopEntryListener(InternetTrafficAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context,TrafficShopAct.class);
        activity.startActivity(intent);
    }
}
