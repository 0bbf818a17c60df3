/*
 * Plain Serializable holder of one address: the record id, the customer id, the contact's name and
 * mobile, province, city and town names, the address text, a service type and a creation time, all
 * as strings.
 */
package com.selranix.tini_live.entity;

import java.io.Serializable;

/**
 * A delivery or service address of the user (the customer-address calls of SalesApi).
 */
public class SchedulePerson implements Serializable {
    /**
     * Fixed at 1 so serialized copies stay readable while the fields change compatibly.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Id has a getter but no setter, unlike every other field, so an instance built here through
     * setters has a null Id.
     */
    private String Id;
    private String Cid;
    private String CRealName;
    private String CMobile;
    private String Address;
    private String ProvinceName;
    private String CityName;
    private String TownName;
    private String ServiceType;
    private String CreateTime;

    public String getId() {
        return Id;
    }

    public String getCid() {
        return Cid;
    }

    public String getCRealName() {
        return CRealName;
    }

    public String getCMobile() {
        return CMobile;
    }

    public String getAddress() {
        return Address;
    }

    public String getProvinceName() {
        return ProvinceName;
    }

    public String getCityName() {
        return CityName;
    }

    public String getTownName() {
        return TownName;
    }

    public String getServiceType() {
        return ServiceType;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    /**
     * Each setter only assigns its field; none checks for null or format, so callers must supply
     * the mobile and area names in the form they need.
     */
    public void setCid(String cid) {
        this.Cid = cid;
    }

    public void setCRealName(String cRealName) {
        this.CRealName = cRealName;
    }

    public void setCMobile(String cMobile) {
        this.CMobile = cMobile;
    }

    public void setAddress(String address) {
        this.Address = address;
    }

    public void setProvinceName(String provinceName) {
        this.ProvinceName = provinceName;
    }

    public void setCityName(String cityName) {
        this.CityName = cityName;
    }

    public void setTownName(String townName) {
        this.TownName = townName;
    }

    public void setServiceType(String serviceType) {
        this.ServiceType = serviceType;
    }

    public void setCreateTime(String createTime) {
        this.CreateTime = createTime;
    }
}
