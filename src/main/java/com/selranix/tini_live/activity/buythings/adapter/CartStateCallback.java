/*
 * Lets the cart adapter report whether every shop is selected, and emptiness.
 */
package com.selranix.tini_live.activity.buythings.adapter;

public interface CartStateCallback {

    public void setAllSelected(Boolean changeSelected);

    public void onCartEmpty();

}
