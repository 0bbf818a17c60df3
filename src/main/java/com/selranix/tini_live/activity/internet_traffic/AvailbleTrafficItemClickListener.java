/*
 * Opens UseTrafficAct for a tapped row of the available-coupon list, reaching that list through
 * the load callback that installed this listener and passing the chosen item as the serializable
 * extra trafficInfo.
 */
package com.selranix.tini_live.activity.internet_traffic;

import android.content.Intent;
import android.view.View;

import com.selranix.tini_live.activity.internet_traffic.adapter.OnItemClickListener;
import com.selranix.tini_live.entity.internet_traffic.InternetTrafficInfo;

class AvailbleTrafficItemClickListener implements OnItemClickListener {
    final AvailbleTrafficLoadCallback loadCallback;

    AvailbleTrafficItemClickListener(AvailbleTrafficLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        InternetTrafficInfo trafficInfo = loadCallback.activity.trafficList.get(position);
        // A row whose handle flag is the string "true" does nothing when tapped; any other value
        // opens the use screen.
        if(!trafficInfo.getIsHandle().equals("true")){
            Intent intent = new Intent(loadCallback.activity, UseTrafficAct.class);
            intent.putExtra("trafficInfo",trafficInfo);
            loadCallback.activity.startActivity(intent);
        }
    }
}
