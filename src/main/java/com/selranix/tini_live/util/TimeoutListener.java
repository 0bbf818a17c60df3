/*
 * Callback that TimeoutTimer fires once, on its Timer thread, after the delay.
 */
package com.selranix.tini_live.util;

public interface TimeoutListener {

	public void onTimeout();
}
