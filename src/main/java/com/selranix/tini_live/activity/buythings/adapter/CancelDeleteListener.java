/*
 * Handles the cancel button of the delete dialog that DeleteClickListener opens; it only dismisses
 * the dialog and leaves the cart unchanged.
 */
package com.selranix.tini_live.activity.buythings.adapter;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener
{
    final DeleteClickListener owner;

    CancelDeleteListener(DeleteClickListener owner){
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
