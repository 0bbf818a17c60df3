/*
 * Keeps one vehicle as a LitePal row: the plate, type id, colour and brand text as strings, and an
 * integer brand id beside the brand text. Extending DataSupport lets callers save and query it,
 * and Serializable lets an instance be passed whole.
 */
package com.selranix.tini_live.entity.car;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class CarInfo extends DataSupport implements Serializable {

	private String carCard; //车牌
	private String carInfoId; //车辆类型
	private String carColor; //颜色
	private String carBrand; //品牌说明
	/**
	 * LitePal takes a field named id as the row's primary key, so a saved record gets this value
	 * from the database.
	 */
	private int id;
	private int carBrandId;
	
	public String getCarBrand() {
		return carBrand;
	}
	public int getCarBrandId() {
		return carBrandId;
	}
	public String getCarCard() {
		return carCard;
	}
	public String getCarColor() {
		return carColor;
	}
	public String getCarInfoId() {
		return carInfoId;
	}
	public int getId() {
		return id;
	}
	public void setCarBrand(String carBrand) {
		this.carBrand = carBrand;
	}
	public void setCarBrandId(int carBrandId) {
		this.carBrandId = carBrandId;
	}
	public void setCarCard(String carCard) {
		this.carCard = carCard;
	}
	public void setCarColor(String carColor) {
		this.carColor = carColor;
	}
	public void setCarInfoId(String carInfoId) {
		this.carInfoId = carInfoId;
	}
	public void setId(int id) {
		this.id = id;
	}
}
