/*
 * Checked exception that signals the network is unavailable; it carries only an optional message.
 */
package com.selranix.cim.sdk.android.exception;

/**
 * 网络连接不可用时异常提供类
 * 
 */
public class NetWorkDisableException extends Exception {

	private static final long serialVersionUID = 1L;

	public NetWorkDisableException() {
		super();
	}

	public NetWorkDisableException(String message) {
		super(message);
	}
}
