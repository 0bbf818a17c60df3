/*
 * Click handler for the back control on the product search screen; finishing the activity returns
 * to the screen that opened it.
 */
package com.selranix.tini_live.activity.buythings;

import android.view.View;

class SearchBackClickListener implements View.OnClickListener {

    final SearchProductActivity host;

    SearchBackClickListener(SearchProductActivity product2BackClickListener) {
        host = product2BackClickListener;
    }

    @Override
    public void onClick(View arg0) {
        host.finish();
    }
}
