/*
 * Serializable holder for twenty-two String properties describing a coupon record, each with a
 * plain getter and setter, plus a toString. No value is parsed or checked: values such as
 * DateStart, DateEnd and IsLoss stay text, so any comparison or test on them must convert first
 * and allow for null.
 */
package com.selranix.tini_live.entity;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID the JVM computes one from the class layout, so any field
 * change breaks reading copies serialized before it.
 */
public class CouponInfo implements Serializable{

    /**
     * Fields keep server-style capitalisation; Gson, registered by the Retrofit modules, maps by
     * field name unless told otherwise, so these names act as the JSON contract when this class is
     * parsed that way.
     */
    private String CCR_Id;
    private String CId;
    private String CRId;
    private String CRName;
    private String ServiceType;
    private String ServiceValue;
    private String C_RollType;
    private String C_RollValue;
    /**
     * Five numbered extra String slots; the class gives them no meaning of its own.
     */
    private String AExpand1;
    private String AExpand2;
    private String AExpand3;
    private String AExpand4;
    private String AExpand5;
    /**
     * Stored as received text in a format this class does not know, so comparing two of these as
     * Strings only orders them correctly if that format sorts lexically.
     */
    private String DateStart;
    private String DateEnd;
    /**
     * Held as a String rather than a boolean, so callers compare text and must treat null as its
     * own case.
     */
    private String IsLoss;
    private String ProductId;
    private String VNum;
    private String IsHanble;
    /**
     * Radio is text as well; no range is enforced.
     */
    private String Radio;
    private String Remark;
    /**
     * CreateDate is not compared with DateStart or DateEnd anywhere in this class.
     */
    private String CreateDate;

    public String getAExpand1() {
        return AExpand1;
    }

    public String getAExpand2() {
        return AExpand2;
    }

    public String getAExpand3() {
        return AExpand3;
    }

    public String getAExpand4() {
        return AExpand4;
    }

    public String getAExpand5() {
        return AExpand5;
    }

    public String getCCR_Id() {
        return CCR_Id;
    }

    public String getCId() {
        return CId;
    }

    public String getCRId() {
        return CRId;
    }

    public String getCRName() {
        return CRName;
    }

    public String getC_RollType() {
        return C_RollType;
    }

    public String getC_RollValue() {
        return C_RollValue;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public String getDateEnd() {
        return DateEnd;
    }

    public String getDateStart() {
        return DateStart;
    }

    public String getIsHanble() {
        return IsHanble;
    }

    public String getIsLoss() {
        return IsLoss;
    }

    public String getProductId() {
        return ProductId;
    }

    public String getRadio() {
        return Radio;
    }

    public String getRemark() {
        return Remark;
    }

    public String getServiceType() {
        return ServiceType;
    }

    public String getServiceValue() {
        return ServiceValue;
    }

    public String getVNum() {
        return VNum;
    }

    /**
     * Setters assign directly and accept null, with no copying or trimming.
     */
    public void setAExpand1(String AExpand1) {
        this.AExpand1 = AExpand1;
    }

    public void setAExpand2(String AExpand2) {
        this.AExpand2 = AExpand2;
    }

    public void setAExpand3(String AExpand3) {
        this.AExpand3 = AExpand3;
    }

    public void setAExpand4(String AExpand4) {
        this.AExpand4 = AExpand4;
    }

    public void setAExpand5(String AExpand5) {
        this.AExpand5 = AExpand5;
    }

    public void setCCR_Id(String CCR_Id) {
        this.CCR_Id = CCR_Id;
    }

    public void setCId(String CId) {
        this.CId = CId;
    }

    public void setCRId(String CRId) {
        this.CRId = CRId;
    }

    public void setCRName(String CRName) {
        this.CRName = CRName;
    }

    public void setC_RollType(String c_RollType) {
        C_RollType = c_RollType;
    }

    public void setC_RollValue(String c_RollValue) {
        C_RollValue = c_RollValue;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public void setDateEnd(String dateEnd) {
        DateEnd = dateEnd;
    }

    public void setDateStart(String dateStart) {
        DateStart = dateStart;
    }

    public void setIsHanble(String isHanble) {
        IsHanble = isHanble;
    }

    public void setIsLoss(String isLoss) {
        IsLoss = isLoss;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public void setRadio(String radio) {
        Radio = radio;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setServiceType(String serviceType) {
        ServiceType = serviceType;
    }

    public void setServiceValue(String serviceValue) {
        ServiceValue = serviceValue;
    }

    public void setVNum(String VNum) {
        this.VNum = VNum;
    }

    /**
     * Builds the text by concatenation, so a null field appears as 'null' in quotes.
     */
    @Override
    public String toString() {
        return "CouponInfo{" +
                "CCR_Id='" + CCR_Id + '\'' +
                ", CId='" + CId + '\'' +
                ", CRId='" + CRId + '\'' +
                ", CRName='" + CRName + '\'' +
                ", ServiceType='" + ServiceType + '\'' +
                ", ServiceValue='" + ServiceValue + '\'' +
                ", C_RollType='" + C_RollType + '\'' +
                ", C_RollValue='" + C_RollValue + '\'' +
                ", AExpand1='" + AExpand1 + '\'' +
                ", AExpand2='" + AExpand2 + '\'' +
                ", AExpand3='" + AExpand3 + '\'' +
                ", AExpand4='" + AExpand4 + '\'' +
                ", AExpand5='" + AExpand5 + '\'' +
                ", DateStart='" + DateStart + '\'' +
                ", DateEnd='" + DateEnd + '\'' +
                ", IsLoss='" + IsLoss + '\'' +
                ", Radio='" + Radio + '\'' +
                ", IsHanble='" + IsHanble + '\'' +
                ", Remark='" + Remark + '\'' +
                ", CreateDate='" + CreateDate + '\'' +
                '}';
    }
}
