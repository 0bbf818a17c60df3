/*
 * Applies the time slot picked in the single-choice dialog. It writes the slot text into the
 * receive time field. A tip is shown when the text starts with the date string DateUtils gives for
 * tomorrow or for the day after tomorrow, and the tip is hidden otherwise.
 */
package com.selranix.tini_live.activity.freshVegetables;

import android.content.DialogInterface;
import android.view.View;

import com.selranix.tini_live.util.DateUtils;

class PickTimeConfirmListener implements DialogInterface.OnClickListener {
    final ShowPickDialogClickListener parent;

    PickTimeConfirmListener(ShowPickDialogClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        // If no option was tapped, selectedTimeIndex is still below zero and indexing timeOptions
        // would fail, so the dialog just closes.
        if (parent.activity.selectedTimeIndex < 0) {
            return;
        }
        parent.activity.receiveTimeText.setText(parent.activity.timeOptions[parent.activity.selectedTimeIndex]);
        String tomorrow = DateUtils.tomorrow();
        String dayAfterTomorrow = DateUtils.dayAfterTomorrow();
        // The match is on a text prefix, so the tip appears only when a timeOptions entry begins
        // with a date in the exact format DateUtils returns.
        if (parent.activity.timeOptions[parent.activity.selectedTimeIndex].startsWith(tomorrow)) {
            parent.activity.timeSelectTipText.setText("您当前选择的日期为明天！");
            parent.activity.timeSelectTipText.setVisibility(View.VISIBLE);
        } else if (parent.activity.timeOptions[parent.activity.selectedTimeIndex].startsWith(dayAfterTomorrow)) {
            parent.activity.timeSelectTipText.setText("您当前选择的日期为后天！");
            parent.activity.timeSelectTipText.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE also frees the tip's space in the layout.
            parent.activity.timeSelectTipText.setText("");
            parent.activity.timeSelectTipText.setVisibility(View.GONE);
        }
    }
}
