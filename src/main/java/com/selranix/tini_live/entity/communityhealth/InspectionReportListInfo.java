/*
 * Plain data holder for one entry of the user's lab report list. It pairs patient details with the
 * report time, conclusion and remarks, plus the sample number that InspectionReportDetailInfo also
 * carries.
 */
package com.selranix.tini_live.entity.communityhealth;

/**
 * 我的检验报告
 * 
 */
public class InspectionReportListInfo {
	private String Impression; // 医生结论
	private int PatientAge; // 患者年龄
	private String PatientName;// 患者姓名
	private int PatientSex;// 患者性别
	private String ReportTime; //报告时间
	private String SampleNo; // 检验单号
	private String TestInfo; // 检测报告备注信息


	public String getImpression() {
		return Impression;
	}

	/**
	 * PatientAge and PatientSex are ints, so an unset value reads 0, not null, and cannot be told
	 * apart from a real 0.
	 */
	public int getPatientAge() {
		return PatientAge;
	}

	public String getPatientName() {
		return PatientName;
	}

	public int getPatientSex() {
		return PatientSex;
	}

	public String getReportTime() {
		return ReportTime;
	}

	public String getSampleNo() {
		return SampleNo;
	}

	public String getTestInfo() {
		return TestInfo;
	}

	public void setImpression(String impression) {
		Impression = impression;
	}

	public void setPatientAge(int patientAge) {
		PatientAge = patientAge;
	}

	public void setPatientName(String patientName) {
		PatientName = patientName;
	}

	public void setPatientSex(int patientSex) {
		PatientSex = patientSex;
	}

	public void setReportTime(String reportTime) {
		ReportTime = reportTime;
	}

	public void setSampleNo(String sampleNo) {
		SampleNo = sampleNo;
	}

	public void setTestInfo(String testInfo) {
		TestInfo = testInfo;
	}

}
