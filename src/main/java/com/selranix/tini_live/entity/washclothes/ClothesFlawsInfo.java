/*
 * Holds a Code string and a DName string, set and read through plain accessors with no validation.
 */
package com.selranix.tini_live.entity.washclothes;

public class ClothesFlawsInfo {

	private String Code;
	private String DName;

	public String getCode() {
		return Code;
	}

	public String getDName() {
		return DName;
	}

	public void setCode(String code) {
		Code = code;
	}

	public void setDName(String dName) {
		DName = dName;
	}
}
