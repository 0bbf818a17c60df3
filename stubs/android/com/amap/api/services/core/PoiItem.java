/* Stand-in for AMap search's PoiItem (the AMap SDK is served by no registry): one place of PlaceList. */
package com.amap.api.services.core;

public class PoiItem {
    final String title;
    private final String snippet;
    private final String adName;
    private final String cityName;
    private final String provinceName;
    private final LatLonPoint point;

    PoiItem(String title, String snippet, String adName, String cityName, String provinceName, LatLonPoint point) {
        this.title = title;
        this.snippet = snippet;
        this.adName = adName;
        this.cityName = cityName;
        this.provinceName = provinceName;
        this.point = point;
    }

    /** The street address. */
    public String getSnippet() {
        return snippet;
    }

    /** The district. */
    public String getAdName() {
        return adName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }
}
