/*
 * Hands the map layout's measured width and height to the location controller once, after the
 * first layout pass.
 */
package com.selranix.tini_live.activity.washcar;

import android.view.ViewTreeObserver;

class LocationLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final CarLocationActivity activity;

    LocationLayoutListener(CarLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // The listener removes itself first so later layout passes don't resend the sizes. It
        // waits for this callback because getWidth returns zero before layout.
        activity.mapLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        activity.locationController3.setScreenWidth(activity.mapLayout.getWidth());
        activity.locationController3.setScreenHeight(activity.mapLayout.getHeight());
    }
}
