/*
 * When a search result row is tapped, it hides the result list, shows the map and address panel
 * again, moves the map to the chosen place and stores its province, city, district and coordinates
 * on PublishLocationActivity for the confirm button to return.
 */
package com.selranix.tini_live.activity.chat;

import android.view.View;
import android.widget.AdapterView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.selranix.tini_live.R;

class PoiItemClickListener implements AdapterView.OnItemClickListener {

	final PublishLocationActivity activity;
	
	PoiItemClickListener(PublishLocationActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> listView, View item, int position,
			long rowId) {
		activity.resultList.setVisibility(View.GONE);
		activity.mapContainer.setVisibility(View.VISIBLE);
		activity.addressLayout.setVisibility(View.VISIBLE);
		// The row view must carry its PoiItem under tag_first.
		PoiItem poiItem = (PoiItem) item.getTag(R.id.tag_first);
		LatLonPoint tempPoint = poiItem.getLatLonPoint();
		activity.addressText.setText(poiItem.getSnippet());
		activity.locationController2.moveToPoint(tempPoint);
		activity.province = poiItem.getProvinceName();
		activity.city = poiItem.getCityName();
		activity.district = poiItem.getAdName();
		// Same "latitude,longitude" text form that onLocationChanged builds, e.g. "30.25,120.16".
		activity.latLng = tempPoint.getLatitude() + "," + tempPoint.getLongitude();
		activity.hideKeyboard();
	}
}
