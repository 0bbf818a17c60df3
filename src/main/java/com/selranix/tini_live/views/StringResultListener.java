/*
 * Callback that receives one string result.
 */
package com.selranix.tini_live.views;

public interface StringResultListener
{
	void onResult(String data);
}
