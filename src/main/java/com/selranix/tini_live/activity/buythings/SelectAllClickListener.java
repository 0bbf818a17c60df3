/*
 * Toggles the cart's select-all button and pushes the new state to the cart adapter as the string
 * "true" or "false". The log text records the state before the toggle.
 */
package com.selranix.tini_live.activity.buythings;

import android.util.Log;
import android.view.View;

class SelectAllClickListener implements View.OnClickListener {
    final ShoppingCartAct host;

    SelectAllClickListener(ShoppingCartAct shoppingCartAct) {
        host = shoppingCartAct;
    }

    @Override
    public void onClick(View v) {
        if(host.selectAllButton.isSelected() == true){
            Log.i("ShoppingCartAct","全选：true");
            host.selectAllButton.setSelected(false);
            host.cartAdapter.setAllChecked("false");

        }else{
            Log.i("ShoppingCartAct","全选：false");
            host.selectAllButton.setSelected(true);
            host.cartAdapter.setAllChecked("true");
        }
    }
}
