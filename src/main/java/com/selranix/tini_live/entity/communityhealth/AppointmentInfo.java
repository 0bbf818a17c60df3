/*
 * Plain data holder for one entry of the user's appointment list. It carries the card number,
 * doctor, hospital, section, date, trade number and user name as strings, with no logic of its
 * own.
 */
package com.selranix.tini_live.entity.communityhealth;

/**
 * “我的预约”模块
 *
 */
public class AppointmentInfo {
	private String CardNo;
	private String DoctorName;
	private String H_Bespoke_Id;
	private String HosName;
	private String RDate;
	private String SectionName;
	private String TRADE_NO;
	private String UserName;

	public String getCardNo() {
		return CardNo;
	}

	public String getDoctorName() {
		return DoctorName;
	}

	public String getH_Bespoke_Id() {
		return H_Bespoke_Id;
	}

	public String getHosName() {
		return HosName;
	}

	public String getRDate() {
		return RDate;
	}

	public String getSectionName() {
		return SectionName;
	}

	public String getTRADE_NO() {
		return TRADE_NO;
	}

	public String getUserName() {
		return UserName;
	}

	/**
	 * Each setter's parameter differs from its field only in letter case, so the bare assignment
	 * writes the field. Renaming a parameter to the exact field name would make the assignment
	 * write the parameter to itself.
	 */
	public void setCardNo(String cardNo) {
		CardNo = cardNo;
	}

	public void setDoctorName(String doctorName) {
		DoctorName = doctorName;
	}

	public void setH_Bespoke_Id(String h_Bespoke_Id) {
		H_Bespoke_Id = h_Bespoke_Id;
	}

	public void setHosName(String hosName) {
		HosName = hosName;
	}

	public void setRDate(String rDate) {
		RDate = rDate;
	}

	public void setSectionName(String sectionName) {
		SectionName = sectionName;
	}

	public void setTRADE_NO(String tRADE_NO) {
		TRADE_NO = tRADE_NO;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}
}
