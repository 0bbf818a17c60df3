/*
 * Small, non-serializable holder for one traffic item: five String fields with direct getters and
 * setters and no constructor or checks, so MoneyS and MoneyY stay text and every field is null
 * until set.
 */
package com.selranix.tini_live.entity.internet_traffic;

public class TrafficInfo{
	
	private String Id;
	private String ItemName;
	private String MoneyS;
	private String MoneyY;
	private String Value;
	
	public String getId() {
		return Id;
	}
	public void setId(String id) {
		Id = id;
	}
	public String getItemName() {
		return ItemName;
	}
	public void setItemName(String itemName) {
		ItemName = itemName;
	}
	public String getMoneyS() {
		return MoneyS;
	}
	public void setMoneyS(String moneyS) {
		MoneyS = moneyS;
	}
	public String getMoneyY() {
		return MoneyY;
	}
	public void setMoneyY(String moneyY) {
		MoneyY = moneyY;
	}
	public String getValue() {
		return Value;
	}
	public void setValue(String value) {
		Value = value;
	}
	
	
}
