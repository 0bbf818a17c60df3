/*
 * Serializable order summary with seven String fields and plain accessors; values such as MoneyY
 * and IsStateType are kept as text and must be parsed by callers.
 */
package com.selranix.tini_live.entity;

import java.io.Serializable;

public class DryCleanOrder implements Serializable{
    /**
     * A fixed serialVersionUID lets serialized copies still load after compatible field changes,
     * as long as this number stays 1L.
     */
    private static final long serialVersionUID = 1L;
    private String Code;
    private String CreateTime;
    /**
     * Accessor names follow the field as written: getCliectName and setCliectName.
     */
    private String CliectName;
    private String CSaleType;
    private String IsStateType;
    private String MoneyY;
    private String PayMentType;

    public String getCSaleType() {
        return CSaleType;
    }

    public String getCliectName() {
        return CliectName;
    }

    public String getCode() {
        return Code;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getIsStateType() {
        return IsStateType;
    }

    /**
     * Returned as the raw String; no numeric conversion happens here.
     */
    public String getMoneyY() {
        return MoneyY;
    }

    public String getPayMentType() {
        return PayMentType;
    }

    public void setCSaleType(String CSaleType) {
        this.CSaleType = CSaleType;
    }

    public void setCliectName(String cliectName) {
        CliectName = cliectName;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    /**
     * No check ties the value to a fixed set of states.
     */
    public void setIsStateType(String isStateType) {
        IsStateType = isStateType;
    }

    public void setMoneyY(String moneyY) {
        MoneyY = moneyY;
    }

    public void setPayMentType(String payMentType) {
        PayMentType = payMentType;
    }
}
