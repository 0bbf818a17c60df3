/*
 * Finishes the given product-page activity when it is tapped, going back to the screen beneath it.
 */
package com.selranix.tini_live.activity;

import android.view.View;

/**
 * Closes the product page.
 */
class ShopWebBackClickListener implements View.OnClickListener {
    final ShopWebViewActivity activity;

    ShopWebBackClickListener(ShopWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
