/*
 * Text watcher for the message box of one shop row in the order confirmation list.
 */
package com.selranix.tini_live.activity.buythings.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.selranix.tini_live.entity.buyThings.ToBeOrderShopInfo;

/**
 * Keeps the buyer's message to one shop, keyed by the shop id.
 */
class BuyerMessageWatcher implements TextWatcher {
    final OrderConfirmAdapter adapter;
    final EditText input;
    /**
     * Row position fixed when the watcher is created; on each edit the shop is looked up from the
     * adapter by this position.
     */
    final int position;

    BuyerMessageWatcher(OrderConfirmAdapter adapter, EditText input, int position) {
        this.adapter = adapter;
        this.input = input;
        this.position = position;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the whole box rather than s, trims it and overwrites the shop's entry, so only the
        // latest text is kept. A message of only spaces is stored as empty.
        ToBeOrderShopInfo shop = (ToBeOrderShopInfo) adapter.getItem(position);
        adapter.buyerMessages.put(shop.getIntShopId(), input.getText().toString().trim());
    }
}
