/*
 * Key listener that FragmentDialog installs when back-cancelling is off. Returning true consumes a
 * back press whose repeat count is 0, so the dialog does not handle that press itself.
 */
package com.selranix.tini_live.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DialogKeyListener implements DialogInterface.OnKeyListener{
	final FragmentDialog frag;
	
	DialogKeyListener(FragmentDialog frag){
		this.frag=frag;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		return ((keyCode == KeyEvent.KEYCODE_BACK)   // 屏蔽keycode_back事件
				&& event.getRepeatCount() == 0);
	}
}
