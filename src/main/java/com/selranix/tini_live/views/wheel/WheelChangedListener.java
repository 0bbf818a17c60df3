package com.selranix.tini_live.views.wheel;

/**
 * Told when a WheelView's current item changes. The picker reads the wheels only when confirmed,
 * so this one keeps nothing.
 */
public class WheelChangedListener {

	/**
	 * Called only when the index really changes. This one does nothing.
	 */
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
	}
}
