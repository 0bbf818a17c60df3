/*
 * Cancel button of the unbind-card dialog: it only dismisses the dialog, so the card list stays
 * unchanged. The parent reference is not read.
 */
package com.selranix.tini_live.activity.myself;

import android.content.DialogInterface;

class DialogCancelListener2 implements DialogInterface.OnClickListener {
    final BindBankItemClickListener parent;

    DialogCancelListener2(BindBankItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
