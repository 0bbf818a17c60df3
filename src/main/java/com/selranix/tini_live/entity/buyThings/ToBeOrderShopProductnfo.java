/*
 * Holds one product line within a shop block on the settlement page: image, name, product URL,
 * size id and size text, count, unit price and line amount, all as strings. No field is derived
 * from another, so decMoneys is never checked against decUnitMoneys times intCount.
 */
package com.selranix.tini_live.entity.buyThings;

/**
 * 类描述：订单商品信息
 */
public class ToBeOrderShopProductnfo {
    /**
     *商品和尺码
     */
    private String strProductsUrl;
    /**
     * 主要图片url
     */
    private String strImgUrl;
    /**
     *商品名
     */
    private String strProductName;
    /**
     * 尺码id号
     */
    private String intPid;
    /**
     * 数量
     */
    private String intCount;
    /**
     * 单件金额；
     */
    private String decUnitMoneys;
    /**
     * 金额；
     */
    private String decMoneys;
    /**
     * 尺寸
     */
    private String strSizeInfo;

    /**
     * To verify a line total, parse both values: a unit price of "25.50" with an intCount of "2"
     * should match a decMoneys of "51.00", and this class performs no such check.
     */
    public String getDecMoneys() {
        return decMoneys;
    }

    public String getDecUnitMoneys() {
        return decUnitMoneys;
    }

    public String getIntCount() {
        return intCount;
    }

    /**
     * A String despite the int prefix; compare it as text or parse it before any numeric use.
     */
    public String getIntPid() {
        return intPid;
    }

    public String getStrImgUrl() {
        return strImgUrl;
    }

    public String getStrProductName() {
        return strProductName;
    }

    public String getStrProductsUrl() {
        return strProductsUrl;
    }

    public String getStrSizeInfo() {
        return strSizeInfo;
    }

    public void setDecMoneys(String decMoneys) {
        this.decMoneys = decMoneys;
    }

    public void setDecUnitMoneys(String decUnitMoneys) {
        this.decUnitMoneys = decUnitMoneys;
    }

    public void setIntCount(String intCount) {
        this.intCount = intCount;
    }

    public void setIntPid(String intPid) {
        this.intPid = intPid;
    }

    public void setStrImgUrl(String strImgUrl) {
        this.strImgUrl = strImgUrl;
    }

    public void setStrProductName(String strProductName) {
        this.strProductName = strProductName;
    }

    public void setStrProductsUrl(String strProductsUrl) {
        this.strProductsUrl = strProductsUrl;
    }

    public void setStrSizeInfo(String strSizeInfo) {
        this.strSizeInfo = strSizeInfo;
    }
}
