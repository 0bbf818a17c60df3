/*
 * Opens the shopping cart screen from the special product list, leaving the list beneath it in the
 * back stack.
 */
package com.selranix.tini_live.activity.buythings;

import android.content.Intent;
import android.view.View;

class OpenCartClickListener implements View.OnClickListener {

    final SpecialProductListActivity activity;

    OpenCartClickListener(SpecialProductListActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ShoppingCartAct.class);
        activity.startActivity(intent);
    }
}
