/*
 * Receives local navigation broadcasts for NearStoreActivity. When the intent carries a "GDPoint"
 * extra, it asks the activity's map controller for a driving route from the controller's current
 * position to that store.
 */
package com.selranix.tini_live.activity.washclothes;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.amap.api.services.core.LatLonPoint;
import com.selranix.tini_live.entity.GDPoint;

class NavigationReceiver extends BroadcastReceiver
{
	private final NearStoreActivity activity;

	NavigationReceiver(NearStoreActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		if (intent.getAction().equals("com.selranix.tini_live.navigation"))
		{
			// getExtras() is used without a check, so every navigation intent must carry extras. A
			// null point is ignored.
			GDPoint gdPoint = (GDPoint) intent.getExtras().getSerializable("GDPoint");
			if(gdPoint != null)
			{			
				// Requires that the map controller already knows the current location, since
				// getCurrentLatLng() is dereferenced here for the start point.
				activity.mapController.searchDriveRoute(new LatLonPoint(activity.mapController.getCurrentLatLng().latitude, activity.mapController.getCurrentLatLng().longitude), new LatLonPoint(gdPoint.getLatlng().latitude, gdPoint.getLatlng().longitude));				
			}				
		}
	}
}
