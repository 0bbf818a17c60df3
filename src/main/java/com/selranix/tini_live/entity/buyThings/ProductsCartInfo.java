/*
 * Describes one cart line: the product and its shop, the chosen size value, base and total price,
 * count, creation date and delivery-fee data. It holds values only and computes nothing, so TPrice
 * is whatever the source set and is not derived from BasePrice and TCount. It is Serializable, so
 * a whole line can be written out by Java serialization.
 */
package com.selranix.tini_live.entity.buyThings;

import java.io.Serializable;

/**
 * 类描述：购物车对象
 */
public class ProductsCartInfo implements Serializable{

    private double BasePrice;
    private int CId;
    private String CName;
    /**
     * The date is kept as the raw string received; nothing here parses it or checks its format.
     */
    private String CreateDate;
    /**
     * Boxed Boolean rather than boolean, so it stays null when never set; unboxing
     * getIfLogistics() into a boolean then throws NullPointerException.
     */
    private Boolean IfLogistics;
    private String Images;
    private int KeyId;
    private double LogisticsPrice;
    private String PSizeVaule;
    private int ProductId;
    private String ProductName;
    private int ShopId;
    private String ShopName;
    /**
     * TCount is a double, not an int, so a count of two is held as 2.0 and needs a cast wherever
     * an integer quantity is required.
     */
    private double TCount;
    private double TPrice;

    public double getBasePrice() {
        return BasePrice;
    }

    public int getCId() {
        return CId;
    }

    public String getCName() {
        return CName;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public Boolean getIfLogistics() {
        return IfLogistics;
    }

    public String getImages() {
        return Images;
    }

    public int getKeyId() {
        return KeyId;
    }

    public double getLogisticsPrice() {
        return LogisticsPrice;
    }

    public String getPSizeVaule() {
        return PSizeVaule;
    }

    public int getProductId() {
        return ProductId;
    }

    public String getProductName() {
        return ProductName;
    }

    public int getShopId() {
        return ShopId;
    }

    public String getShopName() {
        return ShopName;
    }

    public double getTCount() {
        return TCount;
    }

    public double getTPrice() {
        return TPrice;
    }

    public void setBasePrice(double basePrice) {
        BasePrice = basePrice;
    }

    public void setCId(int CId) {
        this.CId = CId;
    }

    public void setCName(String CName) {
        this.CName = CName;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public void setIfLogistics(Boolean ifLogistics) {
        IfLogistics = ifLogistics;
    }

    public void setImages(String images) {
        Images = images;
    }

    public void setKeyId(int keyId) {
        KeyId = keyId;
    }

    public void setLogisticsPrice(double logisticsPrice) {
        LogisticsPrice = logisticsPrice;
    }

    public void setPSizeVaule(String PSizeVaule) {
        this.PSizeVaule = PSizeVaule;
    }

    public void setProductId(int productId) {
        ProductId = productId;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public void setShopId(int shopId) {
        ShopId = shopId;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    public void setTCount(double TCount) {
        this.TCount = TCount;
    }

    public void setTPrice(double TPrice) {
        this.TPrice = TPrice;
    }
}
