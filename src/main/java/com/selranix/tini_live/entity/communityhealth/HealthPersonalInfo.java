/*
 * Plain data holder for the user record of the health file module. It combines identity fields
 * (name, birthday, sex type, card number and card images), community and check details, status
 * flags and three spare Expand fields. It implements Serializable so a record can be passed on
 * whole, and all fields are Strings or ints. There is no validation: values are stored exactly as
 * given, including null.
 */
package com.selranix.tini_live.entity.communityhealth;

import java.io.Serializable;

/**
 * "健康档案"用户实体类
 *
 */
public class HealthPersonalInfo implements Serializable {
	private String Birthday;
	/**
	 * CId and H_CEX_Id are ints, so they read 0 on a new instance, while every String field reads
	 * null.
	 */
	private int CId;
	private String CardDown;
	private String CardImage;
	private String CardNo;
	private String CardUp;
	private String CheckDate;
	private String CheckName;
	private String CommunityId;
	private String CreateDate;
	private String Expand1;
	private String Expand2;
	private String Expand3;
	private int H_CEX_Id;
	/**
	 * IsCheck and IsFrozen are strings rather than booleans, so callers must compare their text
	 * with equals; null means the value was never set.
	 */
	private String IsCheck;
	private String IsFrozen;
	private String RMoblie;
	private String SexType;
	private String UserName;

	public String getBirthday() {
		return Birthday;
	}

	public int getCId() {
		return CId;
	}

	public String getCardDown() {
		return CardDown;
	}

	public String getCardImage() {
		return CardImage;
	}

	public String getCardNo() {
		return CardNo;
	}

	public String getCardUp() {
		return CardUp;
	}

	public String getCheckDate() {
		return CheckDate;
	}

	public String getCheckName() {
		return CheckName;
	}

	public String getCommunityId() {
		return CommunityId;
	}

	public String getCreateDate() {
		return CreateDate;
	}

	public String getExpand1() {
		return Expand1;
	}

	public String getExpand2() {
		return Expand2;
	}

	public String getExpand3() {
		return Expand3;
	}

	public int getH_CEX_Id() {
		return H_CEX_Id;
	}

	public String getIsCheck() {
		return IsCheck;
	}

	public String getIsFrozen() {
		return IsFrozen;
	}

	public String getRMoblie() {
		return RMoblie;
	}

	public String getSexType() {
		return SexType;
	}

	public String getUserName() {
		return UserName;
	}

	public void setBirthday(String birthday) {
		Birthday = birthday;
	}

	/**
	 * Setters assign each capitalised field through a parameter that differs only in case, for
	 * example cId to CId. Giving a parameter the exact field name would shadow the field, and the
	 * assignment would change nothing.
	 */
	public void setCId(int cId) {
		CId = cId;
	}

	public void setCardDown(String cardDown) {
		CardDown = cardDown;
	}

	public void setCardImage(String cardImage) {
		CardImage = cardImage;
	}

	public void setCardNo(String cardNo) {
		CardNo = cardNo;
	}

	public void setCardUp(String cardUp) {
		CardUp = cardUp;
	}

	public void setCheckDate(String checkDate) {
		CheckDate = checkDate;
	}

	public void setCheckName(String checkName) {
		CheckName = checkName;
	}

	public void setCommunityId(String communityId) {
		CommunityId = communityId;
	}

	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}

	public void setExpand1(String expand1) {
		Expand1 = expand1;
	}

	public void setExpand2(String expand2) {
		Expand2 = expand2;
	}

	public void setExpand3(String expand3) {
		Expand3 = expand3;
	}

	public void setH_CEX_Id(int h_CEX_Id) {
		H_CEX_Id = h_CEX_Id;
	}

	public void setIsCheck(String isCheck) {
		IsCheck = isCheck;
	}

	public void setIsFrozen(String isFrozen) {
		IsFrozen = isFrozen;
	}

	public void setRMoblie(String rMoblie) {
		RMoblie = rMoblie;
	}

	public void setSexType(String sexType) {
		SexType = sexType;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}

}
