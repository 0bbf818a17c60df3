/*
 * Background loop that, every 5 seconds, asks the controller's handler to advance the pager unless
 * a drag is blocking it. It shares the dragging and scrollAllowed flags with the controller under
 * scrollLock.
 */
package com.selranix.tini_live.controller;

class AutoPlayThread extends Thread {
	final ViewPagerController controller;
	private boolean running;

	public AutoPlayThread(ViewPagerController controller, boolean running) {
		this.controller = controller;
		this.running = running;
	}

	public void setRunning(boolean running) {
		this.running = running;
	}

	@Override
	public void run() {
		while (running) {
			try {
				Thread.sleep(5000);
				synchronized (controller.scrollLock) {
					// While a drag blocks scrolling, it waits on scrollLock until notified. Both
					// flags are reset before each send, so a later block needs them set again.
					if (!controller.scrollAllowed && controller.dragging) {
						controller.scrollLock.wait();
					} else {
						controller.dragging = false;
						controller.scrollAllowed = false;
						controller.handler.sendEmptyMessage(1001);
					}
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
