/*
 * Node of a type tree: each ClothingType keeps its children as ClothingType objects, its parent as
 * the FatherId text, and a list of LaundryPriceInfo entries.
 */
package com.selranix.tini_live.entity;

import java.util.ArrayList;
import java.util.List;

public class ClothingType {
	private String TypeName;
	private String FatherId;
	private String Id;
	/**
	 * Both lists start empty, so their getters never return null unless a setter is given null.
	 */
	private List<ClothingType> child = new ArrayList<ClothingType>();
	private List<LaundryPriceInfo> info = new ArrayList<LaundryPriceInfo>();
	private int tagId;
	private String smallIndex;
	
	public List<ClothingType> getChild() {
		return child;
	}
	public String getFatherId() {
		return FatherId;
	}
	public String getId() {
		return Id;
	}
	public List<LaundryPriceInfo> getInfo() {
		return info;
	}
	public String getSmallIndex() {
		return smallIndex;
	}
	public int getTagId() {
		return tagId;
	}
	public String getTypeName() {
		return TypeName;
	}
	/**
	 * Stores the caller's list itself; later changes to that list show up here, and getChild
	 * returns the same live list.
	 */
	public void setChild(List<ClothingType> child) {
		this.child = child;
	}
	public void setFatherId(String fatherId) {
		FatherId = fatherId;
	}
	public void setId(String id) {
		Id = id;
	}
	public void setInfo(List<LaundryPriceInfo> info) {
		this.info = info;
	}
	public void setSmallIndex(String smallIndex) {
		this.smallIndex = smallIndex;
	}
	public void setTagId(int tagId) {
		this.tagId = tagId;
	}
	public void setTypeName(String typeName) {
		TypeName = typeName;
	}
}
