/*
 * Serializable holder for one customer's profile, where every field is a String, so balances,
 * times and identifiers keep the text form they were given and any parsing is left to readers. The
 * accessors only store and return values, with no validation or defaults, so a field stays null
 * until its setter runs. toString lists all fields in its own order but masks the password and
 * login identifier.
 */
package com.selranix.tini_live.modle.customer;

import java.io.Serializable;

/**
 * 用户信息
 */

public class UserInfo implements Serializable {

    private String Area;
    private String CAddress;//地址
    private String CGName;//所属分组名称
    private String CGid;//所属分组id
    private String CHeaderPhoto;//头像
    private String CMobile;
    private String CMobilePoint;
    private String CNickName;//昵称
    /**
     * Kept exactly as set: getCPassword returns the real value even though toString masks it, so
     * anything that logs the getter's result shows it unmasked.
     */
    private String CPassword;//密码
    private String CRealName;//真实姓名
    private String CSexType;//性别
    private String CUserName;//用户名
    private String CustomType;
    private String Id;//id
    private String Identity;
    /**
     * Held as plain text; no date format is parsed or enforced here, so comparing or ordering
     * times needs parsing by the caller.
     */
    private String LastLoginTime;//上次登录时间
    private String LaundryCard;//洗衣卡
    /**
     * The balance is a String, so any arithmetic has to parse it first; a null or non-numeric
     * value is passed through unchanged here.
     */
    private String LaundryCardMoney;//洗衣卡余额
    /**
     * Masked in toString in the same way as CPassword, but returned unmasked by its getter.
     */
    private String LoginGuid;//登入标识
    private String TBaoCard;//T宝卡
    /**
     * Like the other balance, text rather than a number, so callers must parse it and handle null
     * or malformed values themselves.
     */
    private String TBaoMoney;//T宝余额
    private String Tid;
    private String ValuesInfo;
    private String Wid;

    public String getArea() {
        return Area;
    }

    public String getCAddress() {
        return CAddress;
    }

    public String getCGName() {
        return CGName;
    }

    public String getCGid() {
        return CGid;
    }

    public String getCHeaderPhoto() {
        return CHeaderPhoto;
    }

    public String getCMobile() {
        return CMobile;
    }

    public String getCMobilePoint() {
        return CMobilePoint;
    }

    public String getCNickName() {
        return CNickName;
    }

    public String getCPassword() {
        return CPassword;
    }

    public String getCRealName() {
        return CRealName;
    }

    public String getCSexType() {
        return CSexType;
    }

    public String getCUserName() {
        return CUserName;
    }

    public String getCustomType() {
        return CustomType;
    }

    public String getId() {
        return Id;
    }

    public String getIdentity() {
        return Identity;
    }

    public String getLastLoginTime() {
        return LastLoginTime;
    }

    public String getLaundryCard() {
        return LaundryCard;
    }

    public String getLaundryCardMoney() {
        return LaundryCardMoney;
    }

    public String getLoginGuid() {
        return LoginGuid;
    }

    public String getTBaoCard() {
        return TBaoCard;
    }

    public String getTBaoMoney() {
        return TBaoMoney;
    }

    public String getTid() {
        return Tid;
    }

    public String getValuesInfo() {
        return ValuesInfo;
    }

    public String getWid() {
        return Wid;
    }

    public void setArea(String area) {
        Area = area;
    }

    public void setCAddress(String CAddress) {
        this.CAddress = CAddress;
    }

    public void setCGName(String CGName) {
        this.CGName = CGName;
    }

    public void setCGid(String CGid) {
        this.CGid = CGid;
    }

    public void setCHeaderPhoto(String CHeaderPhoto) {
        this.CHeaderPhoto = CHeaderPhoto;
    }

    public void setCMobile(String CMobile) {
        this.CMobile = CMobile;
    }

    public void setCMobilePoint(String CMobilePoint) {
        this.CMobilePoint = CMobilePoint;
    }

    public void setCNickName(String CNickName) {
        this.CNickName = CNickName;
    }

    /**
     * Stores the reference as given; an empty string is kept as empty, not turned into null, which
     * affects how toString masks it.
     */
    public void setCPassword(String CPassword) {
        this.CPassword = CPassword;
    }

    public void setCRealName(String CRealName) {
        this.CRealName = CRealName;
    }

    public void setCSexType(String CSexType) {
        this.CSexType = CSexType;
    }

    public void setCUserName(String CUserName) {
        this.CUserName = CUserName;
    }

    public void setCustomType(String customType) {
        this.CustomType = customType;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setIdentity(String identity) {
        Identity = identity;
    }

    public void setLastLoginTime(String lastLoginTime) {
        LastLoginTime = lastLoginTime;
    }

    public void setLaundryCard(String laundryCard) {
        LaundryCard = laundryCard;
    }

    public void setLaundryCardMoney(String laundryCardMoney) {
        LaundryCardMoney = laundryCardMoney;
    }

    public void setLoginGuid(String loginGuid) {
        LoginGuid = loginGuid;
    }

    public void setTBaoCard(String TBaoCard) {
        this.TBaoCard = TBaoCard;
    }

    public void setTBaoMoney(String TBaoMoney) {
        this.TBaoMoney = TBaoMoney;
    }

    public void setTid(String tid) {
        Tid = tid;
    }

    public void setValuesInfo(String valuesInfo) {
        ValuesInfo = valuesInfo;
    }

    public void setWid(String wid) {
        Wid = wid;
    }

    /**
     * Only CPassword and LoginGuid are masked. A non-null value, even an empty string, prints as
     * ***, and a null one prints as null, so the output shows whether each was set without
     * revealing it. Every other field, including balances and card numbers, is printed in full.
     */
    @Override
    public String toString() {
        // The fields appear in a different order from their declaration, so a reader scanning log
        // output should not expect the declaration order.
        return "UserInfo{" +
                "CGid='" + CGid + '\'' +
                ", CSexType='" + CSexType + '\'' +
                ", Area='" + Area + '\'' +
                ", CMobile='" + CMobile + '\'' +
                ", CGName='" + CGName + '\'' +
                ", CUserName='" + CUserName + '\'' +
                ", CNickName='" + CNickName + '\'' +
                ", CMobilePoint='" + CMobilePoint + '\'' +
                ", CPassword='" + (CPassword == null ? null : "***") + '\'' +
                ", Tid='" + Tid + '\'' +
                ", LaundryCard='" + LaundryCard + '\'' +
                ", LastLoginTime='" + LastLoginTime + '\'' +
                ", Identity='" + Identity + '\'' +
                ", CRealName='" + CRealName + '\'' +
                ", LaundryCardMoney='" + LaundryCardMoney + '\'' +
                ", CHeaderPhoto='" + CHeaderPhoto + '\'' +
                ", TBaoCard='" + TBaoCard + '\'' +
                ", Wid='" + Wid + '\'' +
                ", Id='" + Id + '\'' +
                ", CAddress='" + CAddress + '\'' +
                ", TBaoMoney='" + TBaoMoney + '\'' +
                ", CustomType='" + CustomType + '\'' +
                ", ValuesInfo='" + ValuesInfo + '\'' +
                ", LoginGuid='" + (LoginGuid == null ? null : "***") + '\'' +
                '}';
    }
}
