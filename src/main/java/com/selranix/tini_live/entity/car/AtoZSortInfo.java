/*
 * Stores one sort entry as a LitePal row: an integer sortId and two strings, sortMark and
 * subjectStr. Callers read and write each value through plain accessors. Extending DataSupport
 * gives the class LitePal's save and query calls.
 */
package com.selranix.tini_live.entity.car;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class AtoZSortInfo extends DataSupport implements Serializable {
	
	/**
	 * Fixed, so Java serialization checks against this value and not one computed from the class
	 * shape.
	 */
	private static final long serialVersionUID = 1L;
	
	private int sortId;
	private String sortMark;
	private String subjectStr;
	public int getSortId() {
		return sortId;
	}
	public String getSortMark() {
		return sortMark;
	}
	public String getSubjectStr() {
		return subjectStr;
	}
	public void setSortId(int sortId) {
		this.sortId = sortId;
	}
	public void setSortMark(String sortMark) {
		this.sortMark = sortMark;
	}
	public void setSubjectStr(String subjectStr) {
		this.subjectStr = subjectStr;
	}
	
	
}
