/*
 * Advances the shared pager on message code 1001, the code AutoPlayThread sends. It moves one page
 * forward and wraps back to page 0 once currentPage equals lastPosition, animating each change.
 */
package com.selranix.tini_live.controller;

import android.os.Handler;
import android.os.Message;

class AutoPlayHandler extends Handler {
	final ViewPagerController controller;

	AutoPlayHandler(ViewPagerController controller) {
		this.controller = controller;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1001) {
			// Example: with lastPosition 3, the pages go 0, 1, 2, 3, 0, and so on.
			if (controller.currentPage == controller.lastPosition) {
				controller.viewPager.setCurrentItem(0, true);
				controller.currentPage = 0;
			} else {
				controller.currentPage++;
				controller.viewPager.setCurrentItem(controller.currentPage,
						true);
			}
		}
	}
}
