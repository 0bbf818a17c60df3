/*
 * Describes one car-wash service: an int id, a title, description text, an image path and a float
 * price. Callers read and write each value through plain accessors, and Serializable lets an
 * instance be passed whole.
 */
package com.selranix.tini_live.entity.car;

import java.io.Serializable;

/**
 * 洗车服务类
 *
 */
public class CarWashServiceInfo implements Serializable {
	
	private int Id;  //ID
	private String washTitle; //标题
	private String washDescription; //介绍
	private String imagePath; //图片说明
	private float washPrice;  //金额
	
	public int getId() {
		return Id;
	}
	public String getImagePath() {
		return imagePath;
	}
	public String getWashDescription() {
		return washDescription;
	}
	public float getWashPrice() {
		return washPrice;
	}
	public String getWashTitle() {
		return washTitle;
	}
	/**
	 * Writes the capitalised field Id; the lowercase parameter name does not shadow it.
	 */
	public void setId(int id) {
		Id = id;
	}
	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
	public void setWashDescription(String washDescription) {
		this.washDescription = washDescription;
	}
	public void setWashPrice(float washPrice) {
		this.washPrice = washPrice;
	}
	public void setWashTitle(String washTitle) {
		this.washTitle = washTitle;
	}
}
