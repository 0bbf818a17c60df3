package com.selranix.tini_live.entity;

import com.amap.api.maps.model.LatLng;

import java.io.Serializable;

/**
 * A laundry store on the map (GetStoreInfo). SPoint is "lat,lng"; distance is set on the client,
 * in metres from the current location.
 */
public class GDPoint implements Serializable {
    private static final long serialVersionUID = 1L;
    private String SName;
    private String STel;
    private String SAddress;
    private String SPoint;
    /**
     * Zero until setDistance is called.
     */
    private int distance;

    public String getSName() {
        return SName;
    }

    public String getSTel() {
        return STel;
    }

    public String getSAddress() {
        return SAddress;
    }

    public String getSPoint() {
        return SPoint;
    }

    /**
     * The store's position from SPoint, or null when it has none.
     */
    public LatLng getLatlng() {
        // Requires exactly two parts; for example "31.2,121.5" gives LatLng(31.2, 121.5). A
        // non-numeric part throws NumberFormatException.
        if (SPoint == null || SPoint.split(",").length != 2) {
            return null;
        }
        String[] p = SPoint.split(",");
        return new LatLng(Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim()));
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }
}
