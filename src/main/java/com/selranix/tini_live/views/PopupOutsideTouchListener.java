/*
 * Dismisses the photo popup when a touch is released above the top of its pop_layout region.
 */
package com.selranix.tini_live.views;

import android.view.MotionEvent;
import android.view.View;

import com.selranix.tini_live.R;

class PopupOutsideTouchListener implements View.OnTouchListener {

    final PhotoPopupWindow popup;
    PopupOutsideTouchListener(PhotoPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int height = popup.contentView.findViewById(R.id.pop_layout).getTop();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP && y < height) {
            popup.dismiss();
        }
        // Returns true for every event, so the content view consumes all touches it gets.
        return true;
    }
}
