/*
 * Handles a click on a row of MyOrderRecyclerViewAdapter. It reads the order code stored as the
 * clicked view's tag and opens LaundryInformationListActivity with that code in the "Code" extra.
 */
package com.selranix.tini_live.activity.order.washclothes;

import android.content.Intent;
import android.view.View;

import com.selranix.tini_live.activity.washclothes.LaundryInformationListActivity;

public class OpenLaundryInfoListener implements View.OnClickListener {
    final MyOrderRecyclerViewAdapter adapter;

    public OpenLaundryInfoListener(MyOrderRecyclerViewAdapter adapter) {
        this.adapter = adapter;
	}
	
	public void onClick(View v) {
		Intent intent = new Intent();
        // The adapter must have set a String tag on the view; a tag of another type throws
        // ClassCastException here.
        intent.putExtra("Code", (String) v.getTag());
        intent.setClass(adapter.context, LaundryInformationListActivity.class);
        adapter.context.startActivity(intent);
	}
}
