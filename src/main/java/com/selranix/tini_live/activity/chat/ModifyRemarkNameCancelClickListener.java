/*
 * Cancel button on the remark name screen. It finishes the activity without setting a result, so
 * the caller gets the default canceled result.
 */
package com.selranix.tini_live.activity.chat;

import android.view.View;

class ModifyRemarkNameCancelClickListener implements View.OnClickListener {
    final ModifyRemarkNameActivity activity;

    ModifyRemarkNameCancelClickListener(ModifyRemarkNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
