/*
 * Holds a gift name and a giftGetType string through plain getters and setters.
 */
package com.selranix.tini_live.entity.washclothes;

public class SignGetGiftInfo {

	private String giftGetType;

	private String giftName;

	public String getGiftGetType() {
		return giftGetType;
	}

	public String getGiftName() {
		return giftName;
	}

	public void setGiftGetType(String giftGetType) {
		this.giftGetType = giftGetType;
	}

	public void setGiftName(String giftName) {
		this.giftName = giftName;
	}
	
}
