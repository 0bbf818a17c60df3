/*
 * Checked exception raised when a message is written to a long-lived session that is already
 * closed; it holds only an optional message.
 */
package com.selranix.cim.sdk.android.exception;

import java.io.Serializable;

/**
 * 当长连接关闭的时候，发送消息异常提供类
 * 
 * 
 */
public class WriteToClosedSessionException extends Exception implements
		Serializable {

	private static final long serialVersionUID = 1L;

	public WriteToClosedSessionException() {
		super();
	}

	public WriteToClosedSessionException(String message) {
		super(message);
	}
}
