/*
 * Holds one order as text fields, an IfZan flag and a list of BreakfastOrderDetail01 line items,
 * all set and read through plain accessors. toString joins most of the fields and the detail list
 * into one line of text.
 */
package com.selranix.tini_live.entity.site;

import java.util.List;

public class BreakfastOrder 
{
	private String HaveTime;
	private String IsStateType;
	private String Count;
	private String PayMoney;
	private String CreateTime;
	private String Oid;
	private String IFWait;
	private String Code;
	private String PayDate;
	private String VName;
	private String CouponMoney;
	private String DownTime;
	private String IsStateValue;
	/**
	 * IfZan is a primitive boolean, so unlike the other fields it cannot be null and reads false
	 * until set.
	 */
	private boolean IfZan;
	
	/**
	 * Holds the exact list passed to setOrderDetail, and getOrderDetail hands back that same list,
	 * so edits through either reference are seen by both holders. It is null until set.
	 */
	private List<BreakfastOrderDetail01> OrderDetail;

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

	public String getDownTime() {
		return DownTime;
	}

	public String getHaveTime() {
		return HaveTime;
	}

	public String getIFWait() {
		return IFWait;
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

	public List<BreakfastOrderDetail01> getOrderDetail() {
		return OrderDetail;
	}

	public String getPayDate() {
		return PayDate;
	}

	public String getPayMoney() {
		return PayMoney;
	}

	public String getVName() {
		return VName;
	}

	public boolean isIfZan() {
		return IfZan;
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

	public void setDownTime(String downTime) {
		DownTime = downTime;
	}

	public void setHaveTime(String haveTime) {
		HaveTime = haveTime;
	}

	public void setIFWait(String iFWait) {
		IFWait = iFWait;
	}

	public void setIfZan(boolean ifZan) {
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

	public void setOrderDetail(List<BreakfastOrderDetail01> orderDetail) {
		OrderDetail = orderDetail;
	}

	public void setPayDate(String payDate) {
		PayDate = payDate;
	}

	public void setPayMoney(String payMoney) {
		PayMoney = payMoney;
	}

	public void setVName(String vName) {
		VName = vName;
	}

	/**
	 * Builds the text by string concatenation, so null fields print as the word null and never
	 * throw here. IfZan prints in quotes as true or false. Fields not named here, such as VName,
	 * CouponMoney and IsStateValue, do not appear in the output. OrderDetail is rendered by List's
	 * toString, and since BreakfastOrderDetail01 overrides no toString, each item shows in
	 * Object's class-name-and-hash form.
	 */
	@Override
	public String toString() {
		return "BreakfastOrder{" +
				"HaveTime='" + HaveTime + '\'' +
				", IsStateType='" + IsStateType + '\'' +
				", Count='" + Count + '\'' +
				", PayMoney='" + PayMoney + '\'' +
				", CreateTime='" + CreateTime + '\'' +
				", Oid='" + Oid + '\'' +
				", IFWait='" + IFWait + '\'' +
				", Code='" + Code + '\'' +
				", PayDate='" + PayDate + '\'' +
				", DownTime='" + DownTime + '\'' +
				", IfZan='" + IfZan + '\'' +
				", OrderDetail=" + OrderDetail +
				'}';
	}
}
