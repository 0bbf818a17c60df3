/*
 * Click handler for the back control on the search result screen; it finishes that activity,
 * returning to the screen that launched it.
 */
package com.selranix.tini_live.activity.buythings;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final SearchProductResultActivity host;

    BackClickListener(SearchProductResultActivity searchProductResultActivity) {
        host = searchProductResultActivity;
    }

    @Override
    public void onClick(View v) {
        host.finish();
    }
}
