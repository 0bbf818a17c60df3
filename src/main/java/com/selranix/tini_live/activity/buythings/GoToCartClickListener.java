/*
 * Click handler on the shopping home screen that opens the shopping cart screen without finishing
 * the home screen.
 */
package com.selranix.tini_live.activity.buythings;

import android.content.Intent;
import android.view.View;

class GoToCartClickListener implements View.OnClickListener {
    final BusThingsHomeAct2 host;

    GoToCartClickListener(BusThingsHomeAct2 bth2) {
        host = bth2;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(host, ShoppingCartAct.class);
        host.startActivity(i);
    }
}
