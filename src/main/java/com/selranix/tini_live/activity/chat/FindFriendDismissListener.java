/*
 * Dialog button handler on the find-friend screen that just dismisses the dialog it was clicked
 * in.
 */
package com.selranix.tini_live.activity.chat;

import android.content.DialogInterface;

class FindFriendDismissListener implements DialogInterface.OnClickListener {
    final FindFriendActivity activity;

    FindFriendDismissListener(FindFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
