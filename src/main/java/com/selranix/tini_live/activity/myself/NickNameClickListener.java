/*
 * Opens the nickname editing screen, ModfiyUserNickNameActivity, from the personal information
 * screen with a plain startActivity call, so no result returns to this listener.
 */
package com.selranix.tini_live.activity.myself;

import android.content.Intent;
import android.view.View;

/**
 * 修改昵称
 */
class NickNameClickListener implements View.OnClickListener {

    final PersonalInformationActivity activity;

    NickNameClickListener(PersonalInformationActivity personalInformationActivity) {
        this.activity = personalInformationActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity.context, ModfiyUserNickNameActivity.class);
        this.activity.startActivity(intent);
    }
}
