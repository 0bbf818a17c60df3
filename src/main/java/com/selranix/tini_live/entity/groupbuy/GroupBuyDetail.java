/*
 * Serializable holder for one detail row of a group buy: six String fields, each read and written
 * through a matching getter and setter with no checks or conversion, so counts and prices stay
 * text and any parsing falls to callers.
 */
package com.selranix.tini_live.entity.groupbuy;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or removing
 * fields changes it.
 */
@SuppressWarnings("serial")
public class GroupBuyDetail implements Serializable
{
	/**
	 * Null until its setter runs, as with every field here, since no constructor sets defaults.
	 */
	private String CAGD_Id;
	private String CAGId;//拼团Id
	private String CreateDate;//创建时间
	private String RCount;//拼团次数
	private String RMoney;//拼团价格
	private String Remark;//备注
	
	public String getCAGD_Id() {
		return CAGD_Id;
	}
	public void setCAGD_Id(String cAGD_Id) {
		CAGD_Id = cAGD_Id;
	}
	public String getCAGId() {
		return CAGId;
	}
	public void setCAGId(String cAGId) {
		CAGId = cAGId;
	}
	public String getCreateDate() {
		return CreateDate;
	}
	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}
	public String getRCount() {
		return RCount;
	}
	public void setRCount(String rCount) {
		RCount = rCount;
	}
	public String getRMoney() {
		return RMoney;
	}
	public void setRMoney(String rMoney) {
		RMoney = rMoney;
	}
	public String getRemark() {
		return Remark;
	}
	public void setRemark(String remark) {
		Remark = remark;
	}
	
}
