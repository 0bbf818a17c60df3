/*
 * Click handler for the coupon entry layout on InternetTrafficAct; it builds its intent from the
 * host activity's context and opens AvailbleTrafficListAct.
 */
package com.selranix.tini_live.activity.internet_traffic;

import android.content.Intent;
import android.view.View;

class AvailbleTrafficEntryListener implements View.OnClickListener {
    final InternetTrafficAct activity;

    AvailbleTrafficEntryListener(InternetTrafficAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context,AvailbleTrafficListAct.class);
        activity.startActivity(intent);
    }
}
