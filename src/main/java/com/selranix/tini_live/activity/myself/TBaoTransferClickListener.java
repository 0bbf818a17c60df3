/*
 * Opens TBaoTransferToTBaoActivity when clicked. The held activity serves as both the Intent's
 * Context and the caller of startActivity.
 */
package com.selranix.tini_live.activity.myself;

import android.content.Intent;
import android.view.View;

/**
 * 点击跳转到转帐给T宝的页面
 */
class TBaoTransferClickListener implements android.view.View.OnClickListener {
    final TBaoTransferActivity activity;

    TBaoTransferClickListener(TBaoTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, TBaoTransferToTBaoActivity.class);
        activity.startActivity(intent);
    }
}
