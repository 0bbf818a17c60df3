/*
 * Callback with one method that carries out a single action.
 */
package com.selranix.tini_live.views;

public interface Performable
{
	void perform();
}
