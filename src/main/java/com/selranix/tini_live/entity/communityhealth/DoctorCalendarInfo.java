/*
 * Holds one doctor's schedule for a single date, keeping morning and afternoon slots as two
 * string-to-string maps alongside mHID and mDate.
 */
package com.selranix.tini_live.entity.communityhealth;

import java.util.Map;

/**
 * 医生上午/下午排班信息
 *
 */
public class DoctorCalendarInfo {
	private String mHID;
	private String mDate;
	private Map<String, String> mapAM;
	private Map<String, String> mapPM;

	/**
	 * Returns the stored map itself, which is null until setMapAM is called.
	 */
	public Map<String, String> getMapAM() {
		return mapAM;
	}

	public Map<String, String> getMapPM() {
		return mapPM;
	}

	public String getmDate() {
		return mDate;
	}

	public String getmHID() {
		return mHID;
	}

	public void setMapAM(Map<String, String> mapAM) {
		this.mapAM = mapAM;
	}

	public void setMapPM(Map<String, String> mapPM) {
		this.mapPM = mapPM;
	}

	public void setmDate(String mDate) {
		this.mDate = mDate;
	}

	public void setmHID(String mHID) {
		this.mHID = mHID;
	}
}
