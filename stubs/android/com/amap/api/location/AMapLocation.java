/* Stand-in for AMap location's AMapLocation (the AMap SDK is served by no registry): a fix with its address. */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private String address;
    private String province;
    private String city;
    private String district;

    AMapLocation(String provider) {
        super(provider);
    }

    void setAddress(String address, String province, String city, String district) {
        this.address = address;
        this.province = province;
        this.city = city;
        this.district = district;
    }

    /** Province, city, district and street in one string. */
    public String getAddress() {
        return address;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
