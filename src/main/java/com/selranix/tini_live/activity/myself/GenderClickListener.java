/*
 * Opens a single-choice gender dialog on the personal information screen; ticks go to
 * GenderChoiceListener and the save button goes to UpdateInfoConfirmListener.
 */
package com.selranix.tini_live.activity.myself;

import android.view.View;

/**
 * 修改性别
 */
class GenderClickListener implements View.OnClickListener {

    final PersonalInformationActivity activity;

    GenderClickListener(PersonalInformationActivity personalInformationActivity) {
        this.activity = personalInformationActivity;
    }

    @Override
    public void onClick(View view) {
        // When sexType is "1002", the second option is preselected; otherwise sexIndex keeps its
        // current value.
        if (this.activity.sexType.equals("1002")) {
            this.activity.sexIndex = 1;
        }
        this.activity.showSingleChoiceDialog("性别", new String[]{"男", "女"}, this.activity.sexIndex, new GenderChoiceListener(this), "保存", new UpdateInfoConfirmListener(this));
    }
}
