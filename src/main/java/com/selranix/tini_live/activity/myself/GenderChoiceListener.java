/*
 * Records the option ticked in the gender dialog into the personal information activity's
 * sexIndex, which it reaches through the owning GenderClickListener.
 */
package com.selranix.tini_live.activity.myself;

import android.content.DialogInterface;

/**
 * 性别点选监听
 */
class GenderChoiceListener implements DialogInterface.OnClickListener {

    final GenderClickListener clickListener;

    GenderChoiceListener(GenderClickListener genderClickListener) {
        this.clickListener = genderClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the position in the dialog's item array; nothing is saved here.
        this.clickListener.activity.sexIndex = which;
    }
}
