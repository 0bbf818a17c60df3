/*
 * Tapping a row of the full store list sends the row's GDPoint in a local
 * "com.selranix.tini_live.navigation" broadcast and closes the list. NearStoreActivity's
 * NavigationReceiver then plans a driving route to that store.
 */
package com.selranix.tini_live.activity.washclothes;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.AdapterView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.GDPoint;

class NearStoreListItemClickListener implements AdapterView.OnItemClickListener
{
	private final NearStoreListActivity activity;

	NearStoreListItemClickListener(NearStoreListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
	{
		// A row without a tag_first point sends null, which NavigationReceiver ignores.
		GDPoint point = (GDPoint) view.getTag(R.id.tag_first);
		Intent intent = new Intent("com.selranix.tini_live.navigation");
		Bundle bundle = new Bundle();
		bundle.putSerializable("GDPoint", point);
		intent.putExtras(bundle);
		// Delivered only within this process, and only while NearStoreActivity still has its
		// receiver registered, that is, until its onDestroy.
		LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
		activity.finish();
	}
}
