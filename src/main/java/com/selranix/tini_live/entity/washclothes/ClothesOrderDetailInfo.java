/*
 * Carries one row of clothing name, defect name, count and money, all kept as strings, so any
 * arithmetic needs the caller to parse them first.
 */
package com.selranix.tini_live.entity.washclothes;

public class ClothesOrderDetailInfo {
	/**
	 * These fields are public, so other code can read or write them directly and bypass the
	 * accessors.
	 */
	public String ClothingName;
	public String DefectName;
	public String TCount;
	public String TMoney;

	public String getClothingName() {
		return ClothingName;
	}


	public String getDefectName() {
		return DefectName;
	}


	public String getTCount() {
		return TCount;
	}


	public String getTMoney() {
		return TMoney;
	}


	public void setClothingName(String clothingName) {
		ClothingName = clothingName;
	}


	public void setDefectName(String defectName) {
		DefectName = defectName;
	}


	public void setTCount(String tCount) {
		TCount = tCount;
	}


	public void setTMoney(String tMoney) {
		TMoney = tMoney;
	}
}
