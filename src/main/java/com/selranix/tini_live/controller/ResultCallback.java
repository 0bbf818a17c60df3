/*
 * Untyped result sink: BankListCallback passes a list or null, and BindStatusCallback passes a
 * Boolean.
 */
package com.selranix.tini_live.controller;

public interface ResultCallback {
	void onResult(Object obj);
}
