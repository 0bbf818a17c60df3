/*
 * Groups one shop's transaction data: shop name, phone and logo text, a date, two money strings
 * and a list of TransRecordsVo rows, each exposed through a plain getter and setter.
 */
package com.selranix.tini_live.entity.foodfestival;

import java.util.List;

public class ShopTransRecordsVo {
    private String date;
    /**
     * The getter returns, and the setter stores, the same List reference, so changes made through
     * either are seen by every holder. A null list is stored as is.
     */
    private List<TransRecordsVo> ListRecord;
    private String MoneyC;
    private String MoneyX;
    private String ShopName;
    private String ShopTel;
    private String Shoplogo;

    public String getDate() {
        return date;
    }

    public List<TransRecordsVo> getListRecord() {
        return ListRecord;
    }

    public String getMoneyC() {
        return MoneyC;
    }

    public String getMoneyX() {
        return MoneyX;
    }

    public String getShopName() {
        return ShopName;
    }

    public String getShopTel() {
        return ShopTel;
    }

    public String getShoplogo() {
        return Shoplogo;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setListRecord(List<TransRecordsVo> ListRecord) {
        this.ListRecord = ListRecord;
    }

    public void setMoneyC(String MoneyC) {
        this.MoneyC = MoneyC;
    }

    public void setMoneyX(String MoneyX) {
        this.MoneyX = MoneyX;
    }

    public void setShopName(String ShopName) {
        this.ShopName = ShopName;
    }

    public void setShopTel(String ShopTel) {
        this.ShopTel = ShopTel;
    }

    public void setShoplogo(String Shoplogo) {
        this.Shoplogo = Shoplogo;
    }
}
