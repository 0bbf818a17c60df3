/*
 * Click listener that starts a search on VegetablesSearchActivity.
 */
package com.selranix.tini_live.activity.freshVegetables;

import android.view.View;

/**
 * Runs the search for the typed name.
 */
class SearchClickListener implements View.OnClickListener {
    final VegetablesSearchActivity activity;

    SearchClickListener(VegetablesSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing is passed from the click; search() works from the activity's own state.
        activity.search();
    }
}
