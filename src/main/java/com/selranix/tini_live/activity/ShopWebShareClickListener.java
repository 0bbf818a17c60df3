package com.selranix.tini_live.activity;

import android.view.View;

/**
 * Shares the product page: its link, its name and the picture from the list.
 */
class ShopWebShareClickListener implements View.OnClickListener {
    final ShopWebViewActivity activity;

    ShopWebShareClickListener(ShopWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The name is passed as both title and text. shareImage is null when the starting intent
        // had no picture.
        activity.showBytesDialog(activity.url, activity.productName, activity.productName, activity.shareImage);
    }
}
