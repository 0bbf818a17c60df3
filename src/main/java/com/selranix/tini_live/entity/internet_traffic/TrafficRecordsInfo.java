/*
 * Serializable holder for one purchase record of six String fields; each getter and setter passes
 * its value through unchanged, fields start null, and payment date, type and amount stay text.
 */
package com.selranix.tini_live.entity.internet_traffic;

import java.io.Serializable;

/**
 * 网购免流量购买记录
 * 
 */
@SuppressWarnings("serial")
public class TrafficRecordsInfo implements Serializable
{

	private String CMobile;
	/**
	 * Spelled IFWait with a capital F, and the accessors getIFWait and setIFWait follow that exact
	 * casing, so they must change together with the field.
	 */
	private String IFWait;
	private String PayDate;
	private String PayMentType;
	private String PayMoney;
	private String SMSItemsName;
	
	
	public String getIFWait() {
		return IFWait;
	}
	public void setIFWait(String iFWait) {
		IFWait = iFWait;
	}
	public String getCMobile() {
		return CMobile;
	}
	public void setCMobile(String cMobile) {
		CMobile = cMobile;
	}
	public String getPayDate() {
		return PayDate;
	}
	public void setPayDate(String payDate) {
		PayDate = payDate;
	}
	public String getPayMentType() {
		return PayMentType;
	}
	public void setPayMentType(String payMentType) {
		PayMentType = payMentType;
	}
	public String getPayMoney() {
		return PayMoney;
	}
	public void setPayMoney(String payMoney) {
		PayMoney = payMoney;
	}
	public String getSMSItemsName() {
		return SMSItemsName;
	}
	public void setSMSItemsName(String sMSItemsName) {
		SMSItemsName = sMSItemsName;
	}
	
}
