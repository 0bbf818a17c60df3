/*
 * Closes the special product list screen on click, returning to whatever activity lies below it in
 * the back stack.
 */
package com.selranix.tini_live.activity.buythings;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

    final SpecialProductListActivity activity;

    FinishClickListener(SpecialProductListActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
