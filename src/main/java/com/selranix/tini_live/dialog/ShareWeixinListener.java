/*
 * Tap handler that passes the dialog's thumbnail, URL, title and content to
 * WxLoginHelper.shareWebpage with a fixed second argument of 1, then cancels the dialog.
 */
package com.selranix.tini_live.dialog;

import android.view.View;

import com.selranix.tini_live.controller.wechat.WxLoginHelper;

class ShareWeixinListener implements View.OnClickListener {
	final ShareDialog dialog;
	ShareWeixinListener(ShareDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		WxLoginHelper.shareWebpage(dialog.context, 1, dialog.shareThumbnail, dialog.shareUrl, dialog.shareTitle, dialog.shareContent);
		dialog.cancel();
	}
}
