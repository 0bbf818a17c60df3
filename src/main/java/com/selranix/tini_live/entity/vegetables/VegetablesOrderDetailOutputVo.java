/*
 * Holds five text fields with plain accessors, matching VegetablesOrderDetail field for field.
 */
package com.selranix.tini_live.entity.vegetables;

public class VegetablesOrderDetailOutputVo {

    private String PName;
    private String Pid;
    /**
     * Counts and prices stay as text exactly as set; nothing recomputes TotalPrice from UnitPrice
     * and TCount.
     */
    private String TCount;
    private String TotalPrice;
    private String UnitPrice;

    public String getPName() {
        return PName;
    }

    public String getPid() {
        return Pid;
    }

    public String getTCount() {
        return TCount;
    }

    public String getTotalPrice() {
        return TotalPrice;
    }

    public String getUnitPrice() {
        return UnitPrice;
    }

    public void setPName(String PName) {
        this.PName = PName;
    }

    public void setPid(String pid) {
        Pid = pid;
    }

    public void setTCount(String TCount) {
        this.TCount = TCount;
    }

    public void setTotalPrice(String totalPrice) {
        TotalPrice = totalPrice;
    }

    public void setUnitPrice(String unitPrice) {
        UnitPrice = unitPrice;
    }
}
