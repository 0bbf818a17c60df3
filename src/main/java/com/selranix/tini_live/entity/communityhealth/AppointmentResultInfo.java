/*
 * Plain data holder for the reply to an appointment request: a due date, an error message, an
 * appointment id, a numeric result id and a result value.
 */
package com.selranix.tini_live.entity.communityhealth;

/**
 * 预约成功时返回的实体类
 *
 */
public class AppointmentResultInfo {
	private String DueDate;
	private String ErrorMsg;
	private String H_Bespoke_Id;
	/**
	 * This is an int, so it reads 0 until set, while the string fields read null.
	 */
	private int ReslutYYID;
	private String ResultValue;

	public String getDueDate() {
		return DueDate;
	}

	public String getErrorMsg() {
		return ErrorMsg;
	}

	public String getH_Bespoke_Id() {
		return H_Bespoke_Id;
	}

	public int getReslutYYID() {
		return ReslutYYID;
	}

	public String getResultValue() {
		return ResultValue;
	}

	public void setDueDate(String dueDate) {
		DueDate = dueDate;
	}

	public void setErrorMsg(String errorMsg) {
		ErrorMsg = errorMsg;
	}

	public void setH_Bespoke_Id(String h_Bespoke_Id) {
		H_Bespoke_Id = h_Bespoke_Id;
	}

	public void setReslutYYID(int reslutYYID) {
		ReslutYYID = reslutYYID;
	}

	public void setResultValue(String resultValue) {
		ResultValue = resultValue;
	}

}
