/*
 * Click handler that cancels the ShareDialog it was built with; it holds no other state.
 */
package com.selranix.tini_live.dialog;

import android.view.View;

class CancelClickListener implements View.OnClickListener{
	final ShareDialog shareDialog;
	
	CancelClickListener(ShareDialog shareDialog){
		this.shareDialog=shareDialog;
	}

	@Override
	public void onClick(View v) {
		shareDialog.cancel();
	}
}
