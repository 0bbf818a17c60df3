/*
 * Opens the single-choice pickup time dialog with selectedTimeIndex preselected. Option taps go to
 * PickTimeOptionListener and the confirm button goes to PickTimeConfirmListener.
 */
package com.selranix.tini_live.activity.freshVegetables;

import android.view.View;

class ShowPickDialogClickListener implements View.OnClickListener {
    final VegetablesOrderConfirmActivity activity;

    ShowPickDialogClickListener(VegetablesOrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showSingleChoiceDialog("请选择", activity.timeOptions, activity.selectedTimeIndex, new PickTimeOptionListener(this),
                "确认", new PickTimeConfirmListener(this));
    }
}
