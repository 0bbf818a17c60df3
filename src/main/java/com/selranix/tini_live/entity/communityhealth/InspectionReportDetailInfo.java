/*
 * Plain data holder for one measured item in a lab report's details: item code and name, result
 * value, result flag, normal range, unit and sample number. All are strings, and the class has no
 * logic of its own.
 */
package com.selranix.tini_live.entity.communityhealth;

/**
 * 我的检验报告---检验报告详情
 *
 */
public class InspectionReportDetailInfo {
	/**
	 * 检测项目Code
	 */
	private String ItemCode;
	/**
	 * 检测项目名称
	 */
	private String ItemName;
	/**
	 * 检测项目结果标识
	 */
	private String HighLowFlag;
	/**
	 * 检测结果值
	 */
	private String TestResult;
	/**
	 * 过检验项的正常参考范围
	 */
	private String NormalRange;
	/**
	 * 检测项目单位
	 */
	private String ItemUnit;
	/**
	 * 检验单号
	 */
	private String SampleNo;

	
	public String getHighLowFlag() {
		return HighLowFlag;
	}

	public String getItemCode() {
		return ItemCode;
	}

	public String getItemName() {
		return ItemName;
	}

	public String getItemUnit() {
		return ItemUnit;
	}

	public String getNormalRange() {
		return NormalRange;
	}

	public String getSampleNo() {
		return SampleNo;
	}

	/**
	 * TestResult and NormalRange are both kept as text, so deciding whether a result lies inside
	 * the range needs parsing by the caller; nothing here compares them.
	 */
	public String getTestResult() {
		return TestResult;
	}

	public void setHighLowFlag(String highLowFlag) {
		HighLowFlag = highLowFlag;
	}

	public void setItemCode(String itemCode) {
		ItemCode = itemCode;
	}

	public void setItemName(String itemName) {
		ItemName = itemName;
	}

	public void setItemUnit(String itemUnit) {
		ItemUnit = itemUnit;
	}

	public void setNormalRange(String normalRange) {
		NormalRange = normalRange;
	}

	public void setSampleNo(String sampleNo) {
		SampleNo = sampleNo;
	}

	public void setTestResult(String testResult) {
		TestResult = testResult;
	}

}
