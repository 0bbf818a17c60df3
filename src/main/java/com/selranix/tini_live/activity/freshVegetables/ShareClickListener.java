/*
 * Click listener on the product page that opens the share dialog for the product shown.
 */
package com.selranix.tini_live.activity.freshVegetables;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.selranix.tini_live.util.BitmapUtils;

/**
 * Shares the product: its detail page, its name and its picture.
 */
class ShareClickListener implements View.OnClickListener {
    final VegetablesInformationActivity activity;

    ShareClickListener(VegetablesInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        byte[] image = null;
        // Only a BitmapDrawable has a bitmap to compress; with any other drawable the share goes
        // out with a null image.
        if (activity.productImage.getDrawable() instanceof BitmapDrawable) {
            image = BitmapUtils.compressBitmapToBytes(((BitmapDrawable) activity.productImage.getDrawable()).getBitmap());
        }
        // Passes the product's remark, then its name twice, then the image bytes or null.
        activity.showBytesDialog(activity.product.getRemark(), activity.product.getProductName(),
                activity.product.getProductName(), image);
    }
}
