/*
 * Records the tapped option's index on the activity; nothing changes on screen until
 * PickTimeConfirmListener reads it.
 */
package com.selranix.tini_live.activity.freshVegetables;

import android.content.DialogInterface;

class PickTimeOptionListener implements DialogInterface.OnClickListener{
    final ShowPickDialogClickListener parent;

    PickTimeOptionListener(ShowPickDialogClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.activity.selectedTimeIndex = which;
    }
}
