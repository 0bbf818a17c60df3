/*
 * Holds one order summary as text fields plus an IsPayOther flag, with plain getters and setters
 * and Java serialization through Serializable.
 */
package com.selranix.tini_live.entity.order;

import java.io.Serializable;

public class MyOrder implements Serializable {

	private String Code;

	private String CreateTime;

	private String IFWait;

	private boolean IsPayOther;

	private String IsStateType;

	private String MoneyS;

	/**
	 * MoneyS, MoneyY and MoneyYH are kept as text exactly as set; nothing here parses or checks
	 * them, so callers must convert them before any arithmetic.
	 */
	private String MoneyY;

	private String MoneyYH;

	public String getCode() {
		return Code;
	}

	public String getCreateTime() {
		return CreateTime;
	}

	public String getIFWait() {
		return IFWait;
	}

	public String getIsStateType() {
		return IsStateType;
	}

	public String getMoneyS() {
		return MoneyS;
	}

	public String getMoneyY() {
		return MoneyY;
	}

	public String getMoneyYH() {
		return MoneyYH;
	}

	/**
	 * isIsPayOther and isPayOther both read IsPayOther, and setIsPayOther and setPayOther both
	 * write it, so the two naming pairs always agree.
	 */
	public boolean isIsPayOther() {
		return IsPayOther;
	}

	public boolean isPayOther() {
		return IsPayOther;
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

	public void setIsPayOther(boolean isPayOther) {
		IsPayOther = isPayOther;
	}

	public void setIsStateType(String isStateType) {
		IsStateType = isStateType;
	}

	public void setMoneyS(String moneyS) {
		MoneyS = moneyS;
	}

	public void setMoneyY(String moneyY) {
		MoneyY = moneyY;
	}

	public void setMoneyYH(String moneyYH) {
		MoneyYH = moneyYH;
	}

	public void setPayOther(boolean payOther) {
		IsPayOther = payOther;
	}

}
