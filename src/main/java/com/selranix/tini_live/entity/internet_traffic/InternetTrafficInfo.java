/*
 * Serializable holder for a traffic offer record of twelve String fields, with all getters grouped
 * before all setters. Each accessor reads or writes its field unchanged; there is no constructor,
 * validation or conversion, so times, money values and flags arrive and leave as text and are null
 * until set.
 */
package com.selranix.tini_live.entity.internet_traffic;

import java.io.Serializable;

/**
 * 网购免流量信息
 * 
 */
@SuppressWarnings("serial")
public class InternetTrafficInfo implements Serializable
{
    private String CreateDate;
    private String FxImgLoad;
    private String FxUrlLoad;
    private String Id;
    /**
     * Flag held as a String, like IsHandle below; no values are checked here, so the accepted
     * codes are whatever the code filling the object uses.
     */
    private String IfSend;
    private String IsHandle;
    /**
     * Start and end times are independent strings; nothing checks that REndTime falls after
     * RStartTime.
     */
    private String REndTime;
    private String RStartTime;
    /**
     * The money-related fields are strings, so sums or comparisons require parsing by the caller,
     * and a null or non-numeric value is passed through as is.
     */
    private String RedHandleMoney;
    private String RedSellMoney;
    private String RedSellName;
    private String RedSellValue;

    public String getCreateDate() {
        return CreateDate;
    }

    public String getFxImgLoad() {
        return FxImgLoad;
    }

    public String getFxUrlLoad() {
        return FxUrlLoad;
    }

    public String getId() {
        return Id;
    }

    public String getIfSend() {
        return IfSend;
    }

    public String getIsHandle() {
        return IsHandle;
    }

    public String getREndTime() {
        return REndTime;
    }

    public String getRStartTime() {
        return RStartTime;
    }

    public String getRedHandleMoney() {
        return RedHandleMoney;
    }

    public String getRedSellMoney() {
        return RedSellMoney;
    }

    public String getRedSellName() {
        return RedSellName;
    }

    public String getRedSellValue() {
        return RedSellValue;
    }

    /**
     * Setters follow the getters in the same field order; each assigns its argument directly and
     * accepts null.
     */
    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public void setFxImgLoad(String fxImgLoad) {
        FxImgLoad = fxImgLoad;
    }

    public void setFxUrlLoad(String fxUrlLoad) {
        FxUrlLoad = fxUrlLoad;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setIfSend(String ifSend) {
        IfSend = ifSend;
    }

    public void setIsHandle(String isHandle) {
        IsHandle = isHandle;
    }

    public void setREndTime(String rEndTime) {
        REndTime = rEndTime;
    }

    public void setRStartTime(String rStartTime) {
        RStartTime = rStartTime;
    }

    public void setRedHandleMoney(String redHandleMoney) {
        RedHandleMoney = redHandleMoney;
    }

    public void setRedSellMoney(String redSellMoney) {
        RedSellMoney = redSellMoney;
    }

    public void setRedSellName(String redSellName) {
        RedSellName = redSellName;
    }

    public void setRedSellValue(String redSellValue) {
        RedSellValue = redSellValue;
    }
}
