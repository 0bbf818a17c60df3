/*
 * Holds three text fields for an order: its order number, shop code and shop name. Each has a
 * plain getter and setter and is null until set.
 */
package com.selranix.tini_live.entity.foodfestival;

public class FoodOrderOutputVo {
    private String OrderNum;
    private String ShopCode;
    private String ShopName;

    public String getOrderNum() {
        return OrderNum;
    }

    public String getShopCode() {
        return ShopCode;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setOrderNum(String OrderNum) {
        this.OrderNum = OrderNum;
    }

    public void setShopCode(String ShopCode) {
        this.ShopCode = ShopCode;
    }

    public void setShopName(String ShopName) {
        this.ShopName = ShopName;
    }
}
