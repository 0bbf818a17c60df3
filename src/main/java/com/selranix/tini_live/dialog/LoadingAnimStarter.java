/*
 * Runnable that starts the loading dialog's frame animation when the view's message queue runs it.
 */
package com.selranix.tini_live.dialog;

class LoadingAnimStarter implements Runnable {
	final LoadingDialog dialog;

	LoadingAnimStarter(LoadingDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void run() {
		dialog.animation.start();
	}
}
