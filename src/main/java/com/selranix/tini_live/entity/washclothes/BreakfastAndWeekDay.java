/*
 * Pairs a WeekDay string with a list of SiteProductInfo entries through plain getters and setters,
 * with no checks.
 */
package com.selranix.tini_live.entity.washclothes;

import com.selranix.tini_live.entity.SiteProductInfo;

import java.util.List;

public class BreakfastAndWeekDay {

	private String WeekDay;
	/**
	 * Holds whatever list reference setPorduct receives, null included.
	 */
	private List<SiteProductInfo> Porduct;

	public List<SiteProductInfo> getPorduct() {
		return Porduct;
	}

	public String getWeekDay() {
		return WeekDay;
	}

	public void setPorduct(List<SiteProductInfo> porduct) {
		Porduct = porduct;
	}

	public void setWeekDay(String weekDay) {
		WeekDay = weekDay;
	}
}
