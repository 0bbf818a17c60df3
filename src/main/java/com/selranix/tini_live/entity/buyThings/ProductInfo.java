/*
 * Holds one product's display data (name, old and current price, image and detail URLs, shop,
 * sales count, activity items and push text) as a LitePal record that can also be written out by
 * Java serialization. Because it extends DataSupport, an instance can be stored with the inherited
 * save() and read back through LitePal's query methods. The modelType field records which module a
 * saved row belongs to.
 */
package com.selranix.tini_live.entity.buyThings;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

/**
 * 类描述：商品信息
 */
public class ProductInfo extends DataSupport implements Serializable {

    /**
     * Default for modelType, so a freshly built instance counts as not pushed until
     * setModelType(PUSH_PRODUCT) is called before saving.
     */
    public static final String UN_PUSH_PRODUCT = "UnPushProduct";
    public static final String PUSH_PRODUCT = "PushProduct";

    private String ActivityItems;
    private String DetailUrl;
    private String ImgUrl;
    private String PName;
    /**
     * Prices are doubles, so amounts such as 0.1 are not exact; sum or compare them with rounding
     * in mind.
     */
    private double POldPrice;
    private double Price;
    private String PushDescription;
    private int SalesCount;
    private String ShopName;
    //表示该数据会被保存到哪一个模块
    private String modelType = UN_PUSH_PRODUCT;

    public String getActivityItems() {
        return ActivityItems;
    }

    public String getDetailUrl() {
        return DetailUrl;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public String getModelType() {
        return modelType;
    }

    public String getPName() {
        return PName;
    }

    public double getPOldPrice() {
        return POldPrice;
    }

    public double getPrice() {
        return Price;
    }

    public String getPushDescription() {
        return PushDescription;
    }

    public int getSalesCount() {
        return SalesCount;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setActivityItems(String activityItems) {
        ActivityItems = activityItems;
    }

    public void setDetailUrl(String detailUrl) {
        DetailUrl = detailUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    /**
     * Accepts any string; only UN_PUSH_PRODUCT and PUSH_PRODUCT are defined here, and any other
     * value stores a row that neither constant matches.
     */
    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    public void setPName(String PName) {
        this.PName = PName;
    }

    public void setPOldPrice(double POldPrice) {
        this.POldPrice = POldPrice;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public void setPushDescription(String pushDescription) {
        PushDescription = pushDescription;
    }

    public void setSalesCount(int salesCount) {
        SalesCount = salesCount;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }
}
