/*
 * A click listener that closes the pay-type button dialog, reaching the activity through the order
 * callback, its phone listener and that listener's adapter.
 */
package com.selranix.tini_live.activity.internet_traffic.adapter;

import android.view.View;

/**
 * dialog 取消监听器
 */
class CancelDialogListener implements View.OnClickListener {

  /**
   * 订单请求 回调
   */
  final OrderCallback orderCallback;

  CancelDialogListener(OrderCallback orderCallback) {
    this.orderCallback = orderCallback;
  }

  @Override
  public void onClick(View view) {
    orderCallback.phoneListener.owner.activity.buttonDialog.cancel();
  }

}
