/*
 * Records one step in an order's log: a creation date string, a text value in cvalue and a list of
 * CarImage paths. CarOrderOpeartion holds a list of these.
 */
package com.selranix.tini_live.entity.car;

import java.util.List;

public class OrderLog {
	
	public String createDate;
	public String cvalue;
	public List<CarImage> imgInfo;
	
	public String getCreateDate() {
		return createDate;
	}
	public String getCvalue() {
		return cvalue;
	}
	public List<CarImage> getImgInfo() {
		return imgInfo;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	public void setCvalue(String cvalue) {
		this.cvalue = cvalue;
	}
	public void setImgInfo(List<CarImage> imgInfo) {
		this.imgInfo = imgInfo;
	}
}
