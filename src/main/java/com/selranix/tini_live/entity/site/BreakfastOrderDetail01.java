/*
 * Holds one line item of a BreakfastOrder as five text fields with plain accessors.
 */
package com.selranix.tini_live.entity.site;

public class BreakfastOrderDetail01 {

    private String PName;
    private String Pid;
    private String TCount;
    /**
     * TCount, TotalPrice and UnitPrice are stored as given. Nothing here checks that TotalPrice
     * equals UnitPrice times TCount, so each value is only what its setter received.
     */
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
