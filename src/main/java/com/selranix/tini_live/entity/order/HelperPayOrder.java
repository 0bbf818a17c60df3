/*
 * Carries one pay record as six text fields behind plain getters and setters. It implements
 * Serializable, so instances can be written to and read back from a Java object stream.
 */
package com.selranix.tini_live.entity.order;

import java.io.Serializable;

public class HelperPayOrder implements Serializable {

	/**
	 * Fixed serialVersionUID: streams written before a field is added still load, and the added
	 * field is left null.
	 */
	private static final long serialVersionUID = 1L;
	private String CRealName;
	private String Code;
	private String CreateTime;
	private String IFWait;
	private String MoneyY;
	private String PayOtherType;

	public String getCRealName() {
		return CRealName;
	}

	public String getCode() {
		return Code;
	}

	public String getCreateTime() {
		return CreateTime;
	}

	public String getIFWait() {
		return IFWait;
	}

	public String getMoneyY() {
		return MoneyY;
	}

	public String getPayOtherType() {
		return PayOtherType;
	}

	public void setCRealName(String cRealName) {
		CRealName = cRealName;
	}

	public void setCode(String code) {
		Code = code;
	}

	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}

	public void setIFWait(String iFWait) {
		IFWait = iFWait;
	}

	public void setMoneyY(String moneyY) {
		MoneyY = moneyY;
	}

	public void setPayOtherType(String payOtherType) {
		PayOtherType = payOtherType;
	}

}
