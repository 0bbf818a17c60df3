/*
 * Handles key presses on a dialog: releasing the back key opens the group-buy order screen with
 * FLAG_ACTIVITY_CLEAR_TOP and finishes the activity held by the owning pay click listener.
 */
package com.selranix.tini_live.activity.groupbuy;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import com.selranix.tini_live.activity.order.groupbuy.GroupBuyOrderActivity;

class BackKeyListener implements DialogInterface.OnKeyListener {
    final PayClickListener outer;

    BackKeyListener(PayClickListener outer) {
        this.outer = outer;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Repeated key events are rejected, so holding back does nothing more. Both the down and
        // up events of the first press are consumed, but navigation runs only on up.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                Intent intent = new Intent(outer.activity.context, GroupBuyOrderActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                outer.activity.startActivity(intent);

                outer.activity.finish();
            }

            return true;
        } else {
            return false;
        }
    }

}
