/*
 * Click listener that finishes the BusThingsHomeAct2 it was given.
 */
package com.selranix.tini_live.activity.buythings;

import android.view.View;

/**
 * Closes the shopping home screen.
 */
class HomeBackClickListener implements View.OnClickListener {
    final BusThingsHomeAct2 host;

    HomeBackClickListener(BusThingsHomeAct2 host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.finish();
    }
}
