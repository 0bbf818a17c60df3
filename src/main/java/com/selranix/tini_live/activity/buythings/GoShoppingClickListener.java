/*
 * Returns from the cart screen to the shopping home screen. CLEAR_TOP reuses an existing home
 * instance and drops the screens above it, and the cart itself is finished as well.
 */
package com.selranix.tini_live.activity.buythings;

import android.content.Intent;
import android.view.View;

class GoShoppingClickListener implements View.OnClickListener {
    final ShoppingCartAct host;

    GoShoppingClickListener(ShoppingCartAct shoppingCartAct) {
        host = shoppingCartAct;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(host,BusThingsHomeAct2.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        host.startActivity(intent);
        host.finish();
    }
}
