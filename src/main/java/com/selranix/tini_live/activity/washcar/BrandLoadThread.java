/*
 * Loads car brands off the UI thread. It uses the local LitePal table sorted by sortMark when that
 * table has rows, and only asks the server when it is empty.
 */
package com.selranix.tini_live.activity.washcar;

import com.selranix.tini_live.api.TiniApi;
import com.selranix.tini_live.entity.car.AtoZSortInfo;

import java.util.HashMap;
import java.util.List;

import org.litepal.crud.DataSupport;

class BrandLoadThread extends Thread {
    final SelectCarBrandActivity activity;

    public BrandLoadThread(SelectCarBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        List<AtoZSortInfo> brands = DataSupport.order("sortMark  asc").find(AtoZSortInfo.class);
        // A null or empty result means nothing is stored locally; a non-empty one is shown at once
        // through message 1, and the network call is skipped.
        if (brands != null && brands.size() != 0) {
            activity.allBrands = brands;
            activity.handler.sendEmptyMessage(1);
            return;
        }
        HashMap params = new HashMap();
        params.put("intFatherId", "0");
        // The request sends intFatherId "0", and the activity is passed as the callback that
        // receives the reply.
        TiniApi.getCarBranderInfo(activity.context, params, activity);
    }
}
