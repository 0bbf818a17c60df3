/*
 * Holds the progress view of one car order: a contact name and mobile number, two yes/no flags,
 * and a list of OrderLog entries, each of which can carry CarImage paths. The fields are public,
 * so the accessors are optional.
 */
package com.selranix.tini_live.entity.car;

import java.util.List;

public class CarOrderOpeartion {
	
	public String eRealName;
	public String eMobile;
	public boolean ifPingJia;
	public boolean ifJieDan;
	public List<OrderLog> orderLog;
	
	public List<OrderLog> getOrderLog() {
		return orderLog;
	}
	/**
	 * The names keep the lowercase e, which is the JavaBeans form for a property whose second
	 * letter is uppercase.
	 */
	public String geteMobile() {
		return eMobile;
	}
	public String geteRealName() {
		return eRealName;
	}
	public boolean isIfJieDan() {
		return ifJieDan;
	}
	public boolean isIfPingJia() {
		return ifPingJia;
	}
	public void setIfJieDan(boolean ifJieDan) {
		this.ifJieDan = ifJieDan;
	}
	public void setIfPingJia(boolean ifPingJia) {
		this.ifPingJia = ifPingJia;
	}
	public void setOrderLog(List<OrderLog> orderLog) {
		this.orderLog = orderLog;
	}
	public void seteMobile(String eMobile) {
		this.eMobile = eMobile;
	}
	public void seteRealName(String eRealName) {
		this.eRealName = eRealName;
	}
	
}
