/*
 * Handles a click on a row of MyNetOrderRecyclerViewAdp. It takes the String order code from the
 * clicked view's tag and starts NetLaundryInfoListAct from the adapter's activity, passing the
 * code in the "Code" extra.
 */
package com.selranix.tini_live.activity.order.washclothes;

import android.content.Intent;
import android.view.View;

import com.selranix.tini_live.activity.newwashclothes.NetLaundryInfoListAct;

public class OpenNetLaundryInfoListener implements View.OnClickListener {
    final MyNetOrderRecyclerViewAdp adapter;

    public OpenNetLaundryInfoListener(MyNetOrderRecyclerViewAdp adapter) {
        this.adapter = adapter;
    }

    public void onClick(View v) {
		Intent intent = new Intent();
        intent.putExtra("Code", (String)v.getTag());
        intent.setClass(adapter.activity, NetLaundryInfoListAct.class);
        adapter.activity.startActivity(intent);
	}
}
