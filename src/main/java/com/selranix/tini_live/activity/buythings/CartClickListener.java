/*
 * Click handler for the cart control on the search result screen. It opens the shopping cart
 * screen and leaves the result screen on the back stack.
 */
package com.selranix.tini_live.activity.buythings;

import android.content.Intent;
import android.view.View;

class CartClickListener implements View.OnClickListener {
    final SearchProductResultActivity host;

    CartClickListener(SearchProductResultActivity searchProductResultActivity) {
        host = searchProductResultActivity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(host, ShoppingCartAct.class);
        host.startActivity(i);
    }
}
