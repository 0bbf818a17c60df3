/*
 * Starts ModifyUserHeadActivity from the personal information screen, using the activity's stored
 * context. It uses a plain startActivity call and requests no result, so nothing comes back to
 * this listener.
 */
package com.selranix.tini_live.activity.myself;

import android.content.Intent;
import android.view.View;

import com.selranix.tini_live.ui.consumer.ModifyUserHeadActivity;

/**
 * 修改用户头像
 */
class ModifyHeadClickListener implements View.OnClickListener {

    final PersonalInformationActivity activity;

    ModifyHeadClickListener(PersonalInformationActivity personalInformationActivity) {
        this.activity = personalInformationActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity.context, ModifyUserHeadActivity.class);
        this.activity.startActivity(intent);
    }
}
