/*
 * Callback that receives the selected flaw names, keyed by list position, after each toggle.
 */
package com.selranix.tini_live.activity.newwashclothes;

import java.util.HashMap;

public interface FlawSelectListener {
	public void onSelectionChanged(HashMap<Integer,String> selectedNames);
}
