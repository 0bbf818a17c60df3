/*
 * Pairs intCount and intPid as text. The fields are public, so they can be read or written
 * directly as well as through the accessors.
 */
package com.selranix.tini_live.entity.site;

public class BreakfastOrderDetail {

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
