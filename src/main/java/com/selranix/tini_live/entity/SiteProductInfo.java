/*
 * Holds a site product as received, with getters only for the server's fields and setters only for
 * Size and AddPrice. SelectionTotal writes AddPrice when a unit is added and subtracts it again
 * when one is removed.
 */
package com.selranix.tini_live.entity;

import java.io.Serializable;

/**
 * A product a community site sells (breakfast, vegetables). Prices and the inventory are numeric text; Size is the
 * quantity the user picked and AddPrice the unit price added to the total, both set on the client.
 */
public class SiteProductInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String ProductId;
    private String ProductName;
    private String ShopName;
    private String CActivitiesId;
    /**
     * Numeric values kept as text, so they must be parsed before arithmetic.
     */
    private String ActivePrice;
    private String SalesPrice;
    private String Inventory;
    private String Month;
    private String Zan;
    private String ProductImgUrl;
    private String ProductBigPic;
    private String Remark;
    private ActiveInfo ActiveInfo;
    /**
     * Starts at 0 until the client sets it.
     */
    private int Size;
    /**
     * SelectionTotal adds and subtracts it through a BigDecimal of its text form, so a total of
     * 10.5 with an AddPrice of 3.2 comes back as 7.3.
     */
    private float AddPrice;

    public String getProductId() {
        return ProductId;
    }

    public String getProductName() {
        return ProductName;
    }

    public String getShopName() {
        return ShopName;
    }

    public String getCActivitiesId() {
        return CActivitiesId;
    }

    public String getActivePrice() {
        return ActivePrice;
    }

    public String getSalesPrice() {
        return SalesPrice;
    }

    public String getInventory() {
        return Inventory;
    }

    public String getMonth() {
        return Month;
    }

    public String getZan() {
        return Zan;
    }

    public String getProductImgUrl() {
        return ProductImgUrl;
    }

    public String getProductBigPic() {
        return ProductBigPic;
    }

    public String getRemark() {
        return Remark;
    }

    public ActiveInfo getActiveInfo() {
        return ActiveInfo;
    }

    public int getSize() {
        return Size;
    }

    public float getAddPrice() {
        return AddPrice;
    }

    public void setSize(int size) {
        this.Size = size;
    }

    public void setAddPrice(float addPrice) {
        this.AddPrice = addPrice;
    }
}
