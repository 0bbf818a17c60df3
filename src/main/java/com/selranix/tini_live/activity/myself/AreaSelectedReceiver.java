/*
 * Receives the area-picker broadcast and copies the province, city and district names into
 * ManagementAddressActivity. It also shows the three names joined in the area label that the save
 * listener checks.
 */
package com.selranix.tini_live.activity.myself;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class AreaSelectedReceiver extends BroadcastReceiver {
    final ManagementAddressActivity activity;

    AreaSelectedReceiver(ManagementAddressActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onReceive(Context context, Intent intent){
        // Only the addarea action is handled; any other action is ignored. The extras bundle must
        // be present.
        if(intent.getAction().equals("com.selranix.tini_live.addarea")){
            activity.province = intent.getExtras().getString("PName");
            activity.city = intent.getExtras().getString("CName");
            activity.district = intent.getExtras().getString("TName");
            activity.areaView.setText(activity.province + activity.city + activity.district);
        }
    }
}
