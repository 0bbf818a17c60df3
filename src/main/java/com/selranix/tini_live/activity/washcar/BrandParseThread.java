/*
 * Turns the server's brand JSON into AtoZSortInfo entries and has the activity store them. It then
 * reads the table back in sortMark order and sends message 1 so the handler shows the list.
 */
package com.selranix.tini_live.activity.washcar;

import com.google.gson.Gson;
import com.selranix.tini_live.entity.car.AtoZSortInfo;

import java.util.List;

import org.litepal.crud.DataSupport;

class BrandParseThread extends Thread {
    final SelectCarBrandActivity activity;
    private String json;
    public BrandParseThread(SelectCarBrandActivity activity,String json) {
        this.activity = activity;
        this.json=json;
    }

    @Override
    public void run() {
        Gson gson = new Gson();
        AtoZListTypeToken token = new AtoZListTypeToken(this);
        List<AtoZSortInfo> brands = gson.fromJson(json, token.getType());
        activity.saveSortMarks(brands);
        // Reading back from the database gives the same sortMark ordering as the stored-data path
        // in BrandLoadThread.
        activity.allBrands = DataSupport.order("sortMark asc").find(AtoZSortInfo.class);
        activity.handler.sendEmptyMessage(1);
    }
}
