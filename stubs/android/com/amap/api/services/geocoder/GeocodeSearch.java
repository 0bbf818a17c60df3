/*
 * Stand-in for AMap search's GeocodeSearch (the AMap SDK is served by no registry; a map service
 * can't be had here): a reverse geocode answers from PlaceList, with the nearest place's province,
 * city and district, and its address when it lies within the query's radius.
 */
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceList;
import com.amap.api.services.core.PoiItem;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    private OnGeocodeSearchListener listener;

    public interface OnGeocodeSearchListener {
        void onGeocodeSearched(GeocodeResult result, int rCode);

        void onRegeocodeSearched(RegeocodeResult result, int rCode);
    }

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        final OnGeocodeSearchListener answerTo = listener;
        PlaceList.post(new Runnable() {
            @Override
            public void run() {
                LatLonPoint p = query.point;
                PoiItem nearest = PlaceList.nearest(p.getLatitude(), p.getLongitude());
                RegeocodeAddress address = new RegeocodeAddress(
                        PlaceList.formatAddress(p.getLatitude(), p.getLongitude(), query.radius),
                        nearest.getProvinceName(), nearest.getCityName(), nearest.getAdName());
                if (answerTo != null) answerTo.onRegeocodeSearched(new RegeocodeResult(address), 0);
            }
        });
    }
}
