/*
 * Plain data holder for one doctor row returned after a department is chosen. It pairs the
 * department code and name with the doctor code and name, plus schedule, fee and mark fields, all
 * kept as strings. It has the same fields as DoctorOndutyInfo, except that it has Expand3 and
 * HeaderImage where that class has HospitalName. Code copying between the two must handle those
 * fields separately.
 */
package com.selranix.tini_live.entity.communityhealth;

import java.io.Serializable;

/**
 * 选择科室后返回的医生列表实体类
 * 
 * 
 */
public class DepartmentDoctorListInfo implements Serializable {
	private String DEPT_CODE;
	private String DEPT_NAME;
	private String DOCTOR_CODE;
	private String DOCTOR_NAME;
	private String Expand3;
	private String FDSJ;
	private String HB_DATE;
	private String HID;
	private String HeaderImage;
	private String KYYRS;
	private String MARK_DESC;
	private String MARK_TYPE;
	/**
	 * The fee is kept as a String, so any arithmetic on it needs explicit parsing and a plan for
	 * null or non-numeric text.
	 */
	private String SUM_FEE;
	private String ZBLB;

	public String getDEPT_CODE() {
		return DEPT_CODE;
	}

	public String getDEPT_NAME() {
		return DEPT_NAME;
	}

	public String getDOCTOR_CODE() {
		return DOCTOR_CODE;
	}

	public String getDOCTOR_NAME() {
		return DOCTOR_NAME;
	}

	public String getExpand3() {
		return Expand3;
	}

	public String getFDSJ() {
		return FDSJ;
	}

	public String getHB_DATE() {
		return HB_DATE;
	}

	public String getHID() {
		return HID;
	}

	public String getHeaderImage() {
		return HeaderImage;
	}

	public String getKYYRS() {
		return KYYRS;
	}

	public String getMARK_DESC() {
		return MARK_DESC;
	}

	public String getMARK_TYPE() {
		return MARK_TYPE;
	}

	public String getSUM_FEE() {
		return SUM_FEE;
	}

	public String getZBLB() {
		return ZBLB;
	}

	/**
	 * Setters write each capitalised field through a parameter whose name differs only in case;
	 * giving a parameter the exact field name would shadow the field.
	 */
	public void setDEPT_CODE(String dEPT_CODE) {
		DEPT_CODE = dEPT_CODE;
	}

	public void setDEPT_NAME(String dEPT_NAME) {
		DEPT_NAME = dEPT_NAME;
	}

	public void setDOCTOR_CODE(String dOCTOR_CODE) {
		DOCTOR_CODE = dOCTOR_CODE;
	}

	public void setDOCTOR_NAME(String dOCTOR_NAME) {
		DOCTOR_NAME = dOCTOR_NAME;
	}

	public void setExpand3(String expand3) {
		Expand3 = expand3;
	}

	public void setFDSJ(String fDSJ) {
		FDSJ = fDSJ;
	}

	public void setHB_DATE(String hB_DATE) {
		HB_DATE = hB_DATE;
	}

	public void setHID(String hID) {
		HID = hID;
	}

	public void setHeaderImage(String headerImage) {
		HeaderImage = headerImage;
	}

	public void setKYYRS(String kYYRS) {
		KYYRS = kYYRS;
	}

	public void setMARK_DESC(String mARK_DESC) {
		MARK_DESC = mARK_DESC;
	}

	public void setMARK_TYPE(String mARK_TYPE) {
		MARK_TYPE = mARK_TYPE;
	}

	public void setSUM_FEE(String sUM_FEE) {
		SUM_FEE = sUM_FEE;
	}

	public void setZBLB(String zBLB) {
		ZBLB = zBLB;
	}

}
