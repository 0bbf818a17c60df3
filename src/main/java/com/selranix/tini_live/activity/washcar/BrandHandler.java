/*
 * Applies brand-loading events on the handler's thread: message 1 binds the loaded brand list to
 * the list view, 2 shows the progress bar and 3 hides it.
 */
package com.selranix.tini_live.activity.washcar;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.selranix.tini_live.activity.washcar.adapter.AtoZSortAdapter;

class BrandHandler extends Handler {
    final SelectCarBrandActivity activity;

    BrandHandler(SelectCarBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if(msg.what==1) {
            // A new adapter is built from the shared static brand list each time, so it shows
            // whichever list the load or parse thread last stored.
            activity.brandAdapter = new AtoZSortAdapter(activity.context, SelectCarBrandActivity.allBrands);
            activity.brandList.setAdapter(activity.brandAdapter);
        }
        if(msg.what==2) {
            activity.progressBar.setVisibility(View.VISIBLE);
        }
        if(msg.what==3) {
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
