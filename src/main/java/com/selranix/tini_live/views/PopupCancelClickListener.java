/*
 * Dismisses the photo popup it was built with when its view is clicked.
 */
package com.selranix.tini_live.views;

import android.view.View;

class PopupCancelClickListener implements View.OnClickListener {

    final PhotoPopupWindow popup;
    PopupCancelClickListener(PhotoPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
