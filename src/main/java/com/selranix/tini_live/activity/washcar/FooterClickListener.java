/*
 * Shows the add-car form with its cancel and save buttons, swaps the menu layout for the menu
 * selector, and plays the entry animations.
 */
package com.selranix.tini_live.activity.washcar;

import android.view.View;

class FooterClickListener implements View.OnClickListener {
    final CarInformationActivity activity;

    FooterClickListener(CarInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The views are made visible before the animations start, because an animation on a GONE
        // view is not drawn.
        activity.addCarLayout.setVisibility(View.VISIBLE);
        activity.cancelButton.setVisibility(View.VISIBLE);
        activity.saveButton.setVisibility(View.VISIBLE);
        activity.menuSelectorLayout.setVisibility(View.VISIBLE);
        activity.menuLayout.setVisibility(View.GONE);
        activity.addCarLayout.startAnimation(activity.itemInAnim);
        activity.cancelButton.startAnimation(activity.menuLeftInAnim);
        activity.saveButton.startAnimation(activity.menuRightInAnim);
    }
}
