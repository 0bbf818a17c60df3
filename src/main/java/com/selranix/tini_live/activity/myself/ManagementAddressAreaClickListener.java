/*
 * Opens ManagementAreaActivity to pick an area. The choice comes back through the addarea
 * broadcast handled by AreaSelectedReceiver, not as an activity result.
 */
package com.selranix.tini_live.activity.myself;

import android.content.Intent;
import android.view.View;

class ManagementAddressAreaClickListener implements View.OnClickListener {
    final ManagementAddressActivity activity;

    ManagementAddressAreaClickListener(ManagementAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity.context, ManagementAreaActivity.class);
        activity.startActivity(intent);
    }
}
