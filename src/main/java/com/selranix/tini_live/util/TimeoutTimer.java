/*
 * Each start creates a new Timer and schedules one TimeoutTask 5000 ms later, so repeated starts
 * each fire their own callback.
 */
package com.selranix.tini_live.util;

import java.util.Timer;

public class TimeoutTimer {
	private int delayMillis = 5000;
	TimeoutListener listener;

	public void start() {
		Timer timer = new Timer();
		timer.schedule(new TimeoutTask(this), delayMillis);
	}

	public void setListener(TimeoutListener listener) {
		this.listener = listener;
	}

}
