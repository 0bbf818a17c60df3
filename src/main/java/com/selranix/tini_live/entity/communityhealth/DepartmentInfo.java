/*
 * Plain data holder for one department offered by a chosen hospital. The sample payload at the end
 * shows DEPT_CODE and DEPT_NAME arriving under keys equal to the field names, while sortLetter is
 * not part of that payload.
 */
package com.selranix.tini_live.entity.communityhealth;

/**
 * 选择医院后返回的科室
 *
 */
public class DepartmentInfo {
	private String DEPT_CODE;
	private String DEPT_NAME;
	private String sortLetter;

	public String getDEPT_CODE() {
		return DEPT_CODE;
	}

	public String getDEPT_NAME() {
		return DEPT_NAME;
	}

	public String getSortLetter() {
		return sortLetter;
	}

	public void setDEPT_CODE(String dEPT_CODE) {
		DEPT_CODE = dEPT_CODE;
	}

	public void setDEPT_NAME(String dEPT_NAME) {
		DEPT_NAME = dEPT_NAME;
	}

	public void setSortLetter(String sortLetter) {
		this.sortLetter = sortLetter;
	}

	// {"DEPT_CODE":"0013","DEPT_NAME":"测试科室"}
}
