/*
 * Routes taps on the find-friend menu by the Integer stored under tag_first on the row view, not
 * by list position. 0 shows a placeholder toast, 1 starts the QR scanner for a result under
 * request code 9001, and 2 opens the nearby people screen. Other values do nothing.
 */
package com.selranix.tini_live.activity.chat;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.qrcode.MipcaActivityCapture;

class FindFriendItemClickListener implements AdapterView.OnItemClickListener {
    final FindFriendActivity activity;

    FindFriendItemClickListener(FindFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Unboxing throws if a row has no Integer under tag_first, so every row in this list must
        // set it.
        int pos = (Integer) view.getTag(R.id.tag_first);
        switch (pos) {
            case 0:
                ToastUtil.showToast(activity.context, "开发当中...");
                break;
            case 1:
                /**
                 * 二维码扫描
                 */
                Intent intent = new Intent(activity.context, MipcaActivityCapture.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The scan result comes back to the find-friend screen under request code 9001.
                activity.startActivityForResult(intent, 9001);
                break;
            case 2:
                /**
                 * 附近的人
                 */
                Intent intent2 = new Intent(activity.context, NearbyPeopleAct.class);
                activity.startActivity(intent2);
                break;
        }
    }
}
