/*
 * Receives the area-picker broadcast, copies the chosen province, city and town names into the
 * hosting address edit screen, and shows them joined in its area text view.
 */
package com.selranix.tini_live.activity.buythings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class AddressChangeReceiver extends BroadcastReceiver {
    final ModifyAddressAct host;

    AddressChangeReceiver(ModifyAddressAct addedit1ModifyAddressAct) {
        host = addedit1ModifyAddressAct;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.selranix.tini_live.addarea")) {
            host.provinceName = intent.getExtras().getString("PName");
            host.cityName = intent.getExtras().getString("CName");
            host.townName = intent.getExtras().getString("TName");

            // The names are joined with no separator, so A, B and C show as ABC.
            host.areaText.setText(host.provinceName + host.cityName + host.townName);
        }
    }
}
