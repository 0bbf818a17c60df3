/*
 * Checked exception that marks the long-lived connection session as unusable; it carries only an
 * optional message.
 */
package com.selranix.cim.sdk.android.exception;

/**
 * 长连接不可用时异常提供类
 * 
 * 
 */
public class CIMSessionDisableException extends Exception {

	private static final long serialVersionUID = 1L;

	public CIMSessionDisableException() {
		super();
	}

	public CIMSessionDisableException(String message) {
		super(message);
	}
}
