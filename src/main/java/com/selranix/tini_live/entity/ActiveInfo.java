/*
 * Serializable bean holding thirteen String properties, each with a getter and a setter, and a
 * toString that prints all of them. Nothing is validated or converted: values such as ActivePrice
 * stay text, so callers must parse them and handle null.
 */
package com.selranix.tini_live.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or renaming a field makes earlier serialized copies fail to deserialize with
 * InvalidClassException.
 */
public class ActiveInfo implements Serializable{

    /**
     * Field names keep their capitalised, underscored form; Gson, which the Retrofit modules
     * register, matches JSON keys to field names by default, so renaming one would leave it null
     * when filled that way.
     */
    private String CActivities_Id;
    private String CANum;
    private String CAName;
    private String C_ActivitiesType;
    private String C_ActivitiesStyleType;
    private String AExpand1;
    private String AExpand2;
    private String P_PurchasingType;
    private String P_ACount;
    private String P_PStyleType;
    private String P_AcountPay;
    private String P_AcountPay_Already;
    /**
     * Held as a String; no decimal parsing is done in this class.
     */
    private String ActivePrice;

    public String getAExpand1() {
        return AExpand1;
    }

    public String getAExpand2() {
        return AExpand2;
    }

    public String getActivePrice() {
        return ActivePrice;
    }

    public String getCAName() {
        return CAName;
    }

    public String getCANum() {
        return CANum;
    }

    public String getCActivities_Id() {
        return CActivities_Id;
    }

    public String getC_ActivitiesStyleType() {
        return C_ActivitiesStyleType;
    }

    public String getC_ActivitiesType() {
        return C_ActivitiesType;
    }

    public String getP_ACount() {
        return P_ACount;
    }

    public String getP_AcountPay() {
        return P_AcountPay;
    }

    public String getP_AcountPay_Already() {
        return P_AcountPay_Already;
    }

    public String getP_PStyleType() {
        return P_PStyleType;
    }

    public String getP_PurchasingType() {
        return P_PurchasingType;
    }

    public void setAExpand1(String AExpand1) {
        this.AExpand1 = AExpand1;
    }

    public void setAExpand2(String AExpand2) {
        this.AExpand2 = AExpand2;
    }

    /**
     * The parameter name differs from the field, so the assignment works without
     * this-qualification; the same holds for the other setters written this way.
     */
    public void setActivePrice(String activePrice) {
        ActivePrice = activePrice;
    }

    public void setCAName(String CAName) {
        this.CAName = CAName;
    }

    public void setCANum(String CANum) {
        this.CANum = CANum;
    }

    public void setCActivities_Id(String CActivities_Id) {
        this.CActivities_Id = CActivities_Id;
    }

    public void setC_ActivitiesStyleType(String C_ActivitiesStyleType) {
        this.C_ActivitiesStyleType = C_ActivitiesStyleType;
    }

    public void setC_ActivitiesType(String c_ActivitiesType) {
        C_ActivitiesType = c_ActivitiesType;
    }

    public void setP_ACount(String p_ACount) {
        P_ACount = p_ACount;
    }

    public void setP_AcountPay(String p_AcountPay) {
        P_AcountPay = p_AcountPay;
    }

    public void setP_AcountPay_Already(String p_AcountPay_Already) {
        P_AcountPay_Already = p_AcountPay_Already;
    }

    public void setP_PStyleType(String p_PStyleType) {
        P_PStyleType = p_PStyleType;
    }

    public void setP_PurchasingType(String p_PurchasingType) {
        P_PurchasingType = p_PurchasingType;
    }

    /**
     * Nulls print as the text null inside the quotes, for example CAName='null', so the output
     * cannot tell a missing value from the literal word.
     */
    @Override
    public String toString() {
        return "ActiveInfo{" +
                "CActivities_Id='" + CActivities_Id + '\'' +
                ", CANum='" + CANum + '\'' +
                ", CAName='" + CAName + '\'' +
                ", C_ActivitiesType='" + C_ActivitiesType + '\'' +
                ", C_ActivitiesStyleType='" + C_ActivitiesStyleType + '\'' +
                ", AExpand1='" + AExpand1 + '\'' +
                ", AExpand2='" + AExpand2 + '\'' +
                ", P_PurchasingType='" + P_PurchasingType + '\'' +
                ", P_ACount='" + P_ACount + '\'' +
                ", P_PStyleType='" + P_PStyleType + '\'' +
                ", P_AcountPay='" + P_AcountPay + '\'' +
                ", P_AcountPay_Already='" + P_AcountPay_Already + '\'' +
                ", ActivePrice='" + ActivePrice + '\'' +
                '}';
    }
}
