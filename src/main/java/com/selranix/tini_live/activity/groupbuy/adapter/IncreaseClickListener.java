/*
 * Click handler for a row's plus button: it asks the adapter's QuantityChangeListener with isAdd
 * true and increments only when permitted.
 */
package com.selranix.tini_live.activity.groupbuy.adapter;

import android.view.View;

import com.selranix.tini_live.entity.groupbuy.GroupBuyInfo;
import com.selranix.tini_live.views.AddOrSubtractView;

class IncreaseClickListener implements View.OnClickListener {
    final AddOrSubtractView view;
    final GroupBuyInfo info;
    final BreakfastOrderAdapter adapter;

    IncreaseClickListener(BreakfastOrderAdapter adapter, GroupBuyInfo info, AddOrSubtractView view) {
        this.adapter = adapter;
        this.info = info;
        this.view = view;
    }

    @Override
    public void onClick(View v) {

        if (adapter.listener.onQuantityChanged(true, info)) {
            // The count returned by the view is saved on the item, so the data always matches the
            // display.
            int size = view.increment();

            info.setSize(size);
        }

    }

}
