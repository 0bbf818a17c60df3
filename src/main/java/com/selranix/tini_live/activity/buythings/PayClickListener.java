/*
 * Acts on the payment choice in buttonDialog. Index 0 opens the password dialog showing the total,
 * index 1 pays at once with type "1009" and no password, and any other index does nothing.
 */
package com.selranix.tini_live.activity.buythings;

import android.view.View;

class PayClickListener implements View.OnClickListener {

    final BuyThingsOrderConfirmAct activity;

    PayClickListener(BuyThingsOrderConfirmAct act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        // The dialog is closed before its selection is read. PasswordDialogKeyListener reopens it
        // on back.
        activity.buttonDialog.cancel();

        switch (activity.buttonDialog.initViews().getSelectedIndex()) {
            case 0:
                activity.showMessageDialog("￥" + activity.totalAmount, new PasswordConfirmClickListener(this),
                        new PasswordDialogKeyListener(this));
                break;
            case 1:
                activity.pay("", "1009");
                break;
        }
    }
}
