/*
 * Holds one evaluation record as plain mutable state: int identifiers and scores, text fields and
 * a hidden flag. Each value is read and written through its own getter and setter, with no
 * validation, defaults or derived values.
 */
package com.selranix.tini_live.entity.order;

public class EvaluateOrder {

	/**
	 * Int fields start at 0 when never set, so a 0 id or score cannot be told apart from an unset
	 * one; the String fields start as null.
	 */
	private int attitude;
	private String body;
	private int customerid;
	private String customername;
	private int fatherid;
	private int match;
	private String OrderNum;
	private int productid;
	private String psizevalue;
	private boolean IFHidden;
	private int shopid;
	private int speed;

	public int getAttitude() {
		return attitude;
	}

	public String getBody() {
		return body;
	}

	public int getCustomerid() {
		return customerid;
	}

	public String getCustomername() {
		return customername;
	}

	public int getFatherid() {
		return fatherid;
	}

	public int getMatch() {
		return match;
	}

	public String getOrderNum() {
		return OrderNum;
	}
	public int getProductid() {
		return productid;
	}

	public String getPsizevalue() {
		return psizevalue;
	}

	public int getShopid() {
		return shopid;
	}

	public int getSpeed() {
		return speed;
	}

	/**
	 * Boolean accessor with the is prefix; it returns false until setIFHidden is called with true.
	 */
	public boolean isIFHidden() {
		return IFHidden;
	}

	public void setAttitude(int attitude) {
		this.attitude = attitude;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void setCustomerid(int customerid) {
		this.customerid = customerid;
	}

	public void setCustomername(String customername) {
		this.customername = customername;
	}

	public void setFatherid(int fatherid) {
		this.fatherid = fatherid;
	}

	public void setIFHidden(boolean iFHidden) {
		// The parameter differs from the field only in case, so the bare name already means the
		// field and no this. is needed.
		IFHidden = iFHidden;
	}

	public void setMatch(int match) {
		this.match = match;
	}

	public void setOrderNum(String orderNum) {
		OrderNum = orderNum;
	}

	public void setProductid(int productid) {
		this.productid = productid;
	}

	public void setPsizevalue(String psizevalue) {
		this.psizevalue = psizevalue;
	}

	public void setShopid(int shopid) {
		this.shopid = shopid;
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}

}
