/*
 * Represents one advert module: a style label with its sort key and name, a list of ExtAdvertInfo
 * entries, an optional ProductInfo and a server address. It has plain get/set access plus a short
 * toString.
 */
package com.selranix.tini_live.entity.buyThings;

import java.util.List;

/**
 * @Project : Tini_Live
 * @Package : com.selranix.tini_live.entity.buyThings
 * @Description : 广告模块的Item
 */

public class ExtAdvertInfoItem {


    private String Style;
    private List<ExtAdvertInfo> Advices;
    private ProductInfo productInfo;
    private String serverUrl;
    /**
     * StyleSort is text, while ExtAdvertInfo keeps its Sort as int. Ordering modules by this field
     * as text puts "10" before "9" unless it is parsed first.
     */
    private String StyleSort;
    private String StyleName;

    public List<ExtAdvertInfo> getAdvices() {
        return Advices;
    }

    public ProductInfo getProductInfo() {
        return productInfo;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public String getStyle() {
        return Style;
    }

    public String getStyleName() {
        return StyleName;
    }

    public String getStyleSort() {
        return StyleSort;
    }

    public void setAdvices(List<ExtAdvertInfo> advices) {
        Advices = advices;
    }

    public void setProductInfo(ProductInfo productInfo) {
        this.productInfo = productInfo;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public void setStyle(String style) {
        Style = style;
    }

    public void setStyleName(String styleName) {
        StyleName = styleName;
    }

    public void setStyleSort(String styleSort) {
        StyleSort = styleSort;
    }

    /**
     * Prints only Style and Advices. Each ExtAdvertInfo in the list prints through the inherited
     * Object.toString, so entries show as class name and hash, and the other four fields are left
     * out.
     */
    @Override
    public String toString() {
        return "ExtAdvertInfoItem{" +
                "Style='" + Style + '\'' +
                ", Advices=" + Advices +
                '}';
    }
}
