/*
 * Click handler for a row's minus button: it asks the adapter's QuantityChangeListener with isAdd
 * false and applies the decrement only when that returns true.
 */
package com.selranix.tini_live.activity.groupbuy.adapter;

import android.view.View;

import com.selranix.tini_live.entity.groupbuy.GroupBuyInfo;
import com.selranix.tini_live.views.AddOrSubtractView;

class DecreaseClickListener implements View.OnClickListener {
    final GroupBuyInfo info;
    final AddOrSubtractView view;
    final BreakfastOrderAdapter adapter;

    DecreaseClickListener(BreakfastOrderAdapter adapter, GroupBuyInfo info, AddOrSubtractView view) {
        this.adapter = adapter;
        this.info = info;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener.onQuantityChanged(false,info)) {
            // The count the view returns after decrementing is stored on the item, keeping the
            // data and the display equal.
            int size = view.decrement();

            info.setSize(size);
        }
    }

}
