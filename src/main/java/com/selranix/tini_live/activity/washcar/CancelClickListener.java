/*
 * Starts the exit animations for the add-car form and its cancel and save buttons when cancel is
 * clicked. No visibility is changed here; only the animations are started.
 */
package com.selranix.tini_live.activity.washcar;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final CarInformationActivity activity;

    CancelClickListener(CarInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.addCarLayout.startAnimation(activity.itemOutAnim);
        activity.cancelButton.startAnimation(activity.menuLeftOutAnim);
        activity.saveButton.startAnimation(activity.menuRightOutAnim);

    }
}
