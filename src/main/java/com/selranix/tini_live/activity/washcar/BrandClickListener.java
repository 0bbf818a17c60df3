/*
 * Opens SelectCarBrandActivity for a result when the brand view is clicked.
 */
package com.selranix.tini_live.activity.washcar;

import android.content.Intent;
import android.view.View;

class BrandClickListener implements View.OnClickListener {
    final CarInformationActivity activity;

    BrandClickListener(CarInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent=new Intent(activity.context, SelectCarBrandActivity.class);
        // CLEAR_TOP means an instance already in the task is brought forward and the activities
        // above it are cleared.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The chosen brand comes back to CarInformationActivity's onActivityResult under request
        // code 1001.
        activity.startActivityForResult(intent,1001);
    }
}
