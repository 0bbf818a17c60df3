/*
 * Mutable holder that pairs a result string with a boolean state flag. Until set, they default to
 * null and false, and toString prints both.
 */
package com.selranix.netty.protocol;

public class ResultMessage {

	private String result;
	private boolean state;

	public String getResult() {
		return result;
	}

	public boolean isState() {
		return state;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setState(boolean state) {
		this.state = state;
	}

	@Override
	public String toString() {
		return "ResultMessage [result=" + result + ", state=" + state + "]";
	}

}
