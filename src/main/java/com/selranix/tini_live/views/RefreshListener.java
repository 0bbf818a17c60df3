package com.selranix.tini_live.views;

/**
 * Pull-to-refresh listener of AutoListView: called when the list is pulled down and released.
 */
public interface RefreshListener
{
	/**
	 * Should start the reload. The list decides when the call is made.
	 */
	void onRefresh();
}
