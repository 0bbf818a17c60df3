/*
 * Closes the pay-way dialog first, then reads the index chosen in it. The password path shows the
 * order amount and waits for the password, while the card path pays at once with an empty
 * password. Any other index closes the dialog and does nothing more.
 */
package com.selranix.tini_live.activity.breakfast;

import android.view.View;

/**
 * Pays the placed order the way chosen in the dialog: 0 T宝 password, 1 bank card.
 */
class PayWayClickListener implements View.OnClickListener {
    final BreakfastOrderConfirmActivity activity;

    PayWayClickListener(BreakfastOrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.buttonDialog.cancel();
        switch (activity.buttonDialog.initViews().getSelectedIndex()) {
            case 0:
                activity.showMessageDialog("￥" + activity.orderAmount, new PayPasswordClickListener(activity),
                        new PayPasswordKeyListener(activity));
                break;
            case 1:
                activity.pay("", "1009");
                break;
        }
    }
}
