/*
 * Holds one order as text fields, including strYuYueDate and strYuYueType, and a list of
 * VegetablesOrderDetail items. All of them are read and written through plain accessors with no
 * checks or derived values. Unlike BreakfastOrder, it keeps IfZan as a String and has no DownTime
 * field and no toString.
 */
package com.selranix.tini_live.entity.vegetables;

import java.util.List;

public class VegetablesOrder {

    private String HaveTime;
    private String IsStateType;
    private String strYuYueDate;
    private String Count;
    /**
     * PayMoney, CouponMoney and Count are text as received. No relation between them or the detail
     * totals is enforced here, so any sum or check belongs to the caller.
     */
    private String PayMoney;
    private String CreateTime;
    private String Oid;
    private String IFWait;
    private String Code;
    private String PayDate;
    private String VName;
    private String CouponMoney;
    private String strYuYueType;
    private String IsStateValue;
    /**
     * IfZan is a String, so it may be null or any text. Callers must handle both cases, unlike
     * with the boolean IfZan in BreakfastOrder.
     */
    private String IfZan;
    /**
     * Keeps the exact list given to setOrderDetail, and getOrderDetail returns that same list, so
     * edits through either reference change this order. It is null until set.
     */
    private List<VegetablesOrderDetail> OrderDetail;

    public String getCode() {
        return Code;
    }

    public String getCount() {
        return Count;
    }

    public String getCouponMoney() {
        return CouponMoney;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getHaveTime() {
        return HaveTime;
    }

    public String getIFWait() {
        return IFWait;
    }

    public String getIfZan() {
        return IfZan;
    }

    public String getIsStateType() {
        return IsStateType;
    }

    public String getIsStateValue() {
        return IsStateValue;
    }

    public String getOid() {
        return Oid;
    }

    public List<VegetablesOrderDetail> getOrderDetail() {
        return OrderDetail;
    }

    public String getPayDate() {
        return PayDate;
    }

    public String getPayMoney() {
        return PayMoney;
    }

    public String getStrYuYueDate() {
        return strYuYueDate;
    }

    public String getStrYuYueType() {
        return strYuYueType;
    }

    public String getVName() {
        return VName;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setCount(String count) {
        Count = count;
    }

    public void setCouponMoney(String couponMoney) {
        CouponMoney = couponMoney;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setHaveTime(String haveTime) {
        HaveTime = haveTime;
    }

    public void setIFWait(String IFWait) {
        // The parameter shares the field's name, so this. is required; without it the assignment
        // would only overwrite the parameter and the field would stay null.
        this.IFWait = IFWait;
    }

    public void setIfZan(String ifZan) {
        IfZan = ifZan;
    }

    public void setIsStateType(String isStateType) {
        IsStateType = isStateType;
    }

    public void setIsStateValue(String isStateValue) {
        IsStateValue = isStateValue;
    }

    public void setOid(String oid) {
        Oid = oid;
    }

    public void setOrderDetail(List<VegetablesOrderDetail> orderDetail) {
        OrderDetail = orderDetail;
    }

    public void setPayDate(String payDate) {
        PayDate = payDate;
    }

    public void setPayMoney(String payMoney) {
        PayMoney = payMoney;
    }

    public void setStrYuYueDate(String strYuYueDate) {
        this.strYuYueDate = strYuYueDate;
    }

    public void setStrYuYueType(String strYuYueType) {
        this.strYuYueType = strYuYueType;
    }

    public void setVName(String VName) {
        // The same shadowing as setIFWait applies: this. is what makes the value reach the field.
        this.VName = VName;
    }
}
