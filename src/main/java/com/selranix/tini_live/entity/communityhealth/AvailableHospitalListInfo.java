/*
 * Plain data holder for one selectable hospital: its int id, name, number, path, rank and style
 * types, and its province, city, town and street names. It implements Serializable so an instance
 * can be carried whole through Java serialization. Every field is a String or an int, so nothing
 * else needs to be serializable.
 */
package com.selranix.tini_live.entity.communityhealth;

import java.io.Serializable;

/**
 * 通过选择可用医院后返回的实体类
 *
 */
public class AvailableHospitalListInfo implements Serializable {
	private String CityName;
	/**
	 * This is the only numeric field; it is 0 on a new instance, while the other fields stay null
	 * until set.
	 */
	private int H_Hos_Id;
	private String HosName;
	private String HosNum;
	private String HosPath;
	private String HosRankType;
	private String HosStyleType;
	private String JieDaoName;
	private String ProviceName;
	private String TownName;

	public String getCityName() {
		return CityName;
	}

	public int getH_Hos_Id() {
		return H_Hos_Id;
	}

	public String getHosName() {
		return HosName;
	}

	public String getHosNum() {
		return HosNum;
	}

	public String getHosPath() {
		return HosPath;
	}

	public String getHosRankType() {
		return HosRankType;
	}

	public String getHosStyleType() {
		return HosStyleType;
	}

	public String getJieDaoName() {
		return JieDaoName;
	}

	public String getProviceName() {
		return ProviceName;
	}

	public String getTownName() {
		return TownName;
	}

	public void setCityName(String cityName) {
		CityName = cityName;
	}

	public void setH_Hos_Id(int h_Hos_Id) {
		H_Hos_Id = h_Hos_Id;
	}

	public void setHosName(String hosName) {
		HosName = hosName;
	}

	public void setHosNum(String hosNum) {
		HosNum = hosNum;
	}

	public void setHosPath(String hosPath) {
		HosPath = hosPath;
	}

	public void setHosRankType(String hosRankType) {
		HosRankType = hosRankType;
	}

	public void setHosStyleType(String hosStyleType) {
		HosStyleType = hosStyleType;
	}

	public void setJieDaoName(String jieDaoName) {
		JieDaoName = jieDaoName;
	}

	public void setProviceName(String proviceName) {
		ProviceName = proviceName;
	}

	public void setTownName(String townName) {
		TownName = townName;
	}
}
