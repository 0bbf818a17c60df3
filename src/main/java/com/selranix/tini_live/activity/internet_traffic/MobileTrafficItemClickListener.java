/*
 * Routes a tap on the MobileTrafficAct menu to another screen by row position, so this switch
 * depends on the row order of that menu.
 */
package com.selranix.tini_live.activity.internet_traffic;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MobileTrafficItemClickListener implements AdapterView.OnItemClickListener {
    final MobileTrafficAct activity;

    MobileTrafficItemClickListener(MobileTrafficAct activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions outside 0 to 2 fall to the default branch and do nothing, so a new menu row
        // also needs a new case here.
        switch (position){
            case 0:
                Intent intent0 = new Intent(activity.context, PurchaseMobileTrafficAct.class);
                activity.startActivity(intent0);
                break;
            case 1:
                Intent intent1 = new Intent(activity.context,AvailbleTrafficListAct.class);
                activity.startActivity(intent1);
                break;
            case 2:
                Intent intent2 = new Intent(activity.context, PurchaseTrafficRecordsAct.class);
                activity.startActivity(intent2);
                break;
            default:
                break;
        }
    }
}
