/*
 * Share button handler that passes the ShareDialog's context, thumbnail, URL, title and content to
 * WxLoginHelper.shareWebpage with the value 2, then cancels the dialog.
 */
package com.selranix.tini_live.dialog;

import android.view.View;

import com.selranix.tini_live.controller.wechat.WxLoginHelper;

		class ConfirmClickListener implements View.OnClickListener{
		final ShareDialog shareDialog;
		
		ConfirmClickListener(ShareDialog shareDialog){
			this.shareDialog=shareDialog;
		}

		@Override
		public void onClick(View v) {
			WxLoginHelper.shareWebpage(shareDialog.context, 2,
					shareDialog.shareThumbnail, shareDialog.shareUrl,
					shareDialog.shareTitle, shareDialog.shareContent);
			shareDialog.cancel();
		}
	
}
