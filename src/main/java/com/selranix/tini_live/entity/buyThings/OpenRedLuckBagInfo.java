/*
 * Holds one opened red luck bag record: int ids, a phone, amounts and style as text, start, end
 * and hold times, and four Boolean status flags. The accessors come first and the fields are
 * declared at the end, but that order does not change behaviour. Access is plain get/set with no
 * checks between fields.
 */
package com.selranix.tini_live.entity.buyThings;

import java.io.Serializable;

/**
 * @Project : Tini_Live
 * @Package : com.selranix.tini_live.entity.buyThings
 * @Description : 开红包的实体类
 */

public class OpenRedLuckBagInfo implements Serializable {

    public int getCId() {
        return CId;
    }

    public String getCMobile() {
        return CMobile;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public int getGetRed_Id() {
        return GetRed_Id;
    }

    public String getHaveTime() {
        return HaveTime;
    }

    public int getId() {
        return Id;
    }

    /**
     * Returns the Boolean wrapper, which is null when the flag was never set, and assigning that
     * result to a plain boolean throws NullPointerException. The same holds for getIsHandle,
     * getIsShow and getIsStop.
     */
    public Boolean getIsFrozen() {
        return IsFrozen;
    }

    public Boolean getIsHandle() {
        return IsHandle;
    }

    public Boolean getIsShow() {
        return IsShow;
    }

    public Boolean getIsStop() {
        return IsStop;
    }

    public String getREndTime() {
        return REndTime;
    }

    public String getRStartTime() {
        return RStartTime;
    }

    public String getRedGuid() {
        return RedGuid;
    }

    /**
     * Both money amounts are Strings, so nothing checks that they are numeric, and they need
     * parsing before any arithmetic.
     */
    public String getRedHandleMoney() {
        return RedHandleMoney;
    }

    public String getRedSellMoney() {
        return RedSellMoney;
    }

    public int getRedSell_Id() {
        return RedSell_Id;
    }

    public String getRedStyleType() {
        return RedStyleType;
    }

    public String getRedStyleTypeType() {
        return RedStyleTypeType;
    }

    public void setCId(int CId) {
        this.CId = CId;
    }

    public void setCMobile(String CMobile) {
        this.CMobile = CMobile;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public void setGetRed_Id(int getRed_Id) {
        GetRed_Id = getRed_Id;
    }

    public void setHaveTime(String haveTime) {
        HaveTime = haveTime;
    }

    public void setId(int id) {
        Id = id;
    }

    /**
     * The parameter drops the Is prefix but still writes IsFrozen; null is accepted and stored as
     * is.
     */
    public void setIsFrozen(Boolean frozen) {
        IsFrozen = frozen;
    }

    public void setIsHandle(Boolean handle) {
        IsHandle = handle;
    }

    public void setIsShow(Boolean show) {
        IsShow = show;
    }

    public void setIsStop(Boolean stop) {
        IsStop = stop;
    }

    public void setREndTime(String REndTime) {
        this.REndTime = REndTime;
    }

    public void setRStartTime(String RStartTime) {
        this.RStartTime = RStartTime;
    }

    public void setRedGuid(String redGuid) {
        RedGuid = redGuid;
    }

    public void setRedHandleMoney(String redHandleMoney) {
        RedHandleMoney = redHandleMoney;
    }

    public void setRedSellMoney(String redSellMoney) {
        RedSellMoney = redSellMoney;
    }

    public void setRedSell_Id(int redSell_Id) {
        RedSell_Id = redSell_Id;
    }

    public void setRedStyleType(String redStyleType) {
        RedStyleType = redStyleType;
    }

    public void setRedStyleTypeType(String redStyleTypeType) {
        RedStyleTypeType = redStyleTypeType;
    }

    /**
     * Id, CId, GetRed_Id and RedSell_Id are primitive int and read as 0 when unset. The Boolean
     * flags below read as null instead.
     */
    private int Id;
    private String CMobile;
    private int CId;
    private int GetRed_Id;
    private int RedSell_Id;
    private String RedGuid;
    private String RedSellMoney;
    private String RedHandleMoney;
    private String RedStyleType;
    private String RedStyleTypeType;
    /**
     * The end time is declared before the start time; both are plain strings with no check that
     * they parse or are in order.
     */
    private String REndTime;
    private String RStartTime;
    private String HaveTime;
    private Boolean IsHandle;
    private Boolean IsStop;
    private Boolean IsFrozen;
    private String CreateDate;
    private Boolean IsShow;

}
