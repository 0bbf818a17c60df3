/*
 * Sends the gender chosen through GenderClickListener to the server when the dialog is confirmed.
 * A sexIndex of 0 sends one update code and any other index sends the other. The activity receives
 * the reply as the result listener.
 */
package com.selranix.tini_live.activity.myself;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.selranix.tini_live.api.TiniApi;

import java.util.HashMap;

class UpdateInfoConfirmListener implements OnClickListener {
	final GenderClickListener owner;

	UpdateInfoConfirmListener(GenderClickListener parent) {
		owner = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("intCid", owner.activity.userInfo.getId());
		params.put("strPassword", owner.activity.userInfo.getCPassword());
		if (owner.activity.sexIndex == 0) {
			params.put("strUpdateInfo", "1001");
		} else {
			params.put("strUpdateInfo", "1002");
		}
		params.put("strType", "5");
		TiniApi.updateCustomer5Info(owner.activity.context, params, owner.activity);
	}
}
