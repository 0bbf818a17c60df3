/*
 * Applies a tapped search result. It hides the result list, shows the map and address row, and
 * moves the map to the result's point. It also stores province, city, district and a "lat,lng"
 * string on the activity, which LocationConfirmClickListener later sends.
 */
package com.selranix.tini_live.activity.washcar;

import android.view.View;
import android.widget.AdapterView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.selranix.tini_live.R;

class PoiItemClickListener implements AdapterView.OnItemClickListener {
    final CarLocationActivity activity;

    PoiItemClickListener(CarLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.searchResultList.setVisibility(View.GONE);
        activity.mapLayout.setVisibility(View.VISIBLE);
        activity.addressResultLayout.setVisibility(View.VISIBLE);
        // Each row keeps its PoiItem as the view tag under tag_first.
        PoiItem poiItem = (PoiItem) view.getTag(R.id.tag_first);
        LatLonPoint currPoint = poiItem.getLatLonPoint();
        activity.addressResultView.setText(poiItem.getSnippet());
        activity.locationController3.moveToPoint(currPoint);
        activity.province = poiItem.getProvinceName();
        activity.city = poiItem.getCityName();
        // The district is taken from the POI's area name.
        activity.district = poiItem.getAdName();
        // Example: latitude 23.1 and longitude 113.3 give "23.1,113.3".
        activity.coordinates = currPoint.getLatitude() + "," + currPoint.getLongitude();
        activity.hideKeyboard();
    }
}
