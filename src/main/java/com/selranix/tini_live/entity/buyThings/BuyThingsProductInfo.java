/*
 * Describes one product line inside an order: title, image, size and state text, two float prices,
 * a quantity and an id. The order totals in BuyThingOrderInfo come back as text, but these prices
 * come back as raw floats, so any display formatting is left to the caller.
 */
package com.selranix.tini_live.entity.buyThings;

import java.io.Serializable;

/**
 * @Project : Tini_Live
 * @Package : com.selranix.tini_live.entity.buyThings
 * @Description : 购物的产品基本信息
 */
public class BuyThingsProductInfo implements Serializable {

    private String ProductTitles;
    private String ProductImg;
    private float Prices;
    private float BasePrice;
    private String StateType;
    private String SizeValue;
    /**
     * Count and ProductId are int, so they read as 0, not null, when nothing ever set them.
     */
    private int Count;
    private int ProductId;

    public float getBasePrice() {
        return BasePrice;
    }

    public int getCount() {
        return Count;
    }

    /**
     * Returned unformatted, so a total built by adding these floats carries float rounding.
     */
    public float getPrices() {
        return Prices;
    }

    public int getProductId() {
        return ProductId;
    }

    public String getProductImg() {
        return ProductImg;
    }

    public String getProductTitles() {
        return ProductTitles;
    }

    public String getSizeValue() {
        return SizeValue;
    }

    public String getStateType() {
        return StateType;
    }

    public void setBasePrice(float basePrice) {
        BasePrice = basePrice;
    }

    public void setCount(int count) {
        Count = count;
    }

    public void setPrices(float prices) {
        Prices = prices;
    }

    public void setProductId(int productId) {
        ProductId = productId;
    }

    public void setProductImg(String productImg) {
        ProductImg = productImg;
    }

    public void setProductTitles(String productTitles) {
        ProductTitles = productTitles;
    }

    public void setSizeValue(String sizeValue) {
        SizeValue = sizeValue;
    }

    public void setStateType(String stateType) {
        StateType = stateType;
    }
}
