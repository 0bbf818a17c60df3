/*
 * Opens the share dialog for the group buy's page URL, passing its name as both the second and
 * third arguments and null as the last.
 */
package com.selranix.tini_live.activity.groupbuy;

import android.view.View;

/**
 * Shares the group buy's page under its name.
 */
class ShareClickListener implements View.OnClickListener {
    final GroupBuyDetailActivity activity;

    ShareClickListener(GroupBuyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showBytesDialog(activity.url, activity.groupName, activity.groupName, null);
    }
}
