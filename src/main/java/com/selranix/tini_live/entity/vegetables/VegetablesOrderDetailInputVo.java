/*
 * Pairs intCount and intPid as text in public fields, which are also reachable through accessors.
 * It has the same shape as BreakfastOrderDetail.
 */
package com.selranix.tini_live.entity.vegetables;

public class VegetablesOrderDetailInputVo {

    public String intCount;
    public String intPid;

    public String getIntCount() {
        return intCount;
    }

    public String getIntPid() {
        return intPid;
    }

    public void setIntCount(String intCount) {
        this.intCount = intCount;
    }

    public void setIntPid(String intPid) {
        this.intPid = intPid;
    }
}
