/*
 * Opens ManagementAreaActivity from the address editor. The intent is built with the editor's
 * context field and started through the editor activity.
 */
package com.selranix.tini_live.activity.buythings;

import android.content.Intent;
import android.view.View;

import com.selranix.tini_live.activity.myself.ManagementAreaActivity;

class ManagementAreaClickListener implements View.OnClickListener {

    final ModifyAddressAct activity;

    ManagementAreaClickListener(ModifyAddressAct act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity.context, ManagementAreaActivity.class);
        activity.startActivity(intent);
    }
}
