/*
 * Handles the finish button of the dialog shown after an order is submitted. It closes the dialog,
 * skips payment and returns to VegetablesProtocolActivity.
 */
package com.selranix.tini_live.activity.freshVegetables;

import android.content.Intent;
import android.view.View;

class OrderDoneClickListener implements View.OnClickListener {
    final SubmitOrderCallback parent;

    OrderDoneClickListener(SubmitOrderCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.parent.activity.buttonDialog.cancel();
        Intent intent = new Intent(parent.parent.activity.context, VegetablesProtocolActivity.class);
        // CLEAR_TOP removes the activities above an existing protocol activity in the task instead
        // of stacking another copy on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        parent.parent.activity.startActivity(intent);
        parent.parent.activity.finish();
    }
}
