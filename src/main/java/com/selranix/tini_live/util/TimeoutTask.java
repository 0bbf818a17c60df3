/*
 * Reads owner.listener only when it fires, on the Timer thread, so a listener set after start is
 * still called and a null one is skipped.
 */
package com.selranix.tini_live.util;

import java.util.TimerTask;

class TimeoutTask extends TimerTask {
	final TimeoutTimer owner;

	TimeoutTask(TimeoutTimer del) {
		owner = del;
	}

	@Override
	public void run() {
		if (this.owner.listener != null) {
			this.owner.listener.onTimeout();
		}
	}
}
