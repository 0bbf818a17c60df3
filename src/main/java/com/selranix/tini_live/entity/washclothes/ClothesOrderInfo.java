/*
 * Holds five String values, intActId, intCount, price, strActName and strDefectNames, through
 * plain accessors with no validation.
 */
package com.selranix.tini_live.entity.washclothes;

public class ClothesOrderInfo {

	/**
	 * intActId, intCount and price are stored as text, so converting them to numbers, and handling
	 * text that is not a number, is left to the reader.
	 */
	private String intActId;
	private String intCount;
	private String price;
	private String strActName;
	private String strDefectNames;

	public String getIntActId() {
		return intActId;
	}

	public String getIntCount() {
		return intCount;
	}

	public String getPrice() {
		return price;
	}

	public String getStrActName() {
		return strActName;
	}

	public String getStrDefectNames() {
		return strDefectNames;
	}

	public void setIntActId(String intActId) {
		this.intActId = intActId;
	}

	public void setIntCount(String intCount) {
		this.intCount = intCount;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setStrActName(String strActName) {
		this.strActName = strActName;
	}

	public void setStrDefectNames(String strDefectNames) {
		this.strDefectNames = strDefectNames;
	}
}
