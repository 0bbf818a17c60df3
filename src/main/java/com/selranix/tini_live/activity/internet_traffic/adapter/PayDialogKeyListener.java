/*
 * A key listener for the password dialog that turns Back into a return to the pay-type dialog.
 */
package com.selranix.tini_live.activity.internet_traffic.adapter;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 支付 选择弹窗 移除
 */
class PayDialogKeyListener implements DialogInterface.OnKeyListener {

  final PayTypeClickListener parent;

  PayDialogKeyListener(PayTypeClickListener parent) {
    this.parent = parent;
  }

  @Override
  public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
    // Both the down and the up event of a first Back press are consumed, so the dialog's default
    // Back handling does not run, and the switch happens on up only. Repeats from a held key
    // return false.
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
      if (event.getAction() == KeyEvent.ACTION_UP) {
        parent.orderCallback.phoneListener.owner.activity.buttonDialog.show();
        parent.orderCallback.phoneListener.owner.activity.messageDialog.cancel();
      }
      return true;
    }
    return false;
  }

}
