/*
 * Groups a list of ClothesOrderInfo items under one intCid string, keeping the list reference
 * exactly as it was set.
 */
package com.selranix.tini_live.entity.washclothes;

import java.util.List;

public class ClothesOrderListInfo {

	private String intCid;
	private List<ClothesOrderInfo> OrderDetail;

	public String getIntCid() {
		return intCid;
	}

	public List<ClothesOrderInfo> getOrderDetail() {
		return OrderDetail;
	}

	public void setIntCid(String intCid) {
		this.intCid = intCid;
	}

	public void setOrderDetail(List<ClothesOrderInfo> orderDetail) {
		OrderDetail = orderDetail;
	}

}
