/*
 * Holds one activity's code, description, id, name, end date and prices, each kept as a raw String
 * with no parsing or validation.
 */
package com.selranix.tini_live.entity.washclothes;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM derives one from the
 * class shape, and adding or renaming fields changes it.
 */
public class LaundryActivitiesInfo implements Serializable {

	private String ActCode;
	private String ActDescript;
	private String ActId;
	private String ActName;
	private String EndDate;
	private String Prices;
	
	public String getActCode() {
		return ActCode;
	}

	public String getActDescript() {
		return ActDescript;
	}

	public String getActId() {
		return ActId;
	}

	public String getActName() {
		return ActName;
	}

	public String getEndDate() {
		return EndDate;
	}

	public String getPrices() {
		return Prices;
	}

	public void setActCode(String actCode) {
		ActCode = actCode;
	}

	public void setActDescript(String actDescript) {
		ActDescript = actDescript;
	}

	public void setActId(String actId) {
		ActId = actId;
	}

	public void setActName(String actName) {
		ActName = actName;
	}

	public void setEndDate(String endDate) {
		EndDate = endDate;
	}

	public void setPrices(String prices) {
		Prices = prices;
	}

}
