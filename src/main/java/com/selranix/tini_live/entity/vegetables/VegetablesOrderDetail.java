/*
 * Holds one line item of a VegetablesOrder as five text fields. It has the same fields and
 * accessors as BreakfastOrderDetail01 and VegetablesOrderDetailOutputVo, but the types are
 * unrelated, so values must be copied field by field to move between them.
 */
package com.selranix.tini_live.entity.vegetables;

public class VegetablesOrderDetail {

    private String PName;
    private String Pid;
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
