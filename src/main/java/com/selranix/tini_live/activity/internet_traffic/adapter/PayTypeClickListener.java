/*
 * Acts on the payment type chosen in the button dialog for an order that OrderCallback created,
 * keeping that order's number and amount. Index 0 opens a password dialog showing the amount with
 * a ￥ prefix. Index 1 submits the order with an empty password and hands the reply to
 * ReservationCallback.
 */
package com.selranix.tini_live.activity.internet_traffic.adapter;

import android.view.View;

import com.selranix.tini_live.api.LogCabinApi;

import java.util.HashMap;

/**
 * 流量支付方式 点击
 */
class PayTypeClickListener implements View.OnClickListener {

  /**
   * 订单请求 回调
   */
  final OrderCallback orderCallback;
  /**
   * 订单 金额
   */
  final String money;
  /**
   * 订单 号
   */
  final String orderNum;

  PayTypeClickListener(OrderCallback orderCallback, String money, String orderNum) {
    this.orderCallback = orderCallback;
    this.money = money;
    this.orderNum = orderNum;
  }

  @Override
  public void onClick(View view) {
    // The button dialog is closed first; its selected index is still read afterwards through
    // initViews.
    orderCallback.phoneListener.owner.activity.buttonDialog.cancel();
    switch (orderCallback.phoneListener.owner.activity.buttonDialog.initViews().getSelectedIndex()) {
      case 0:
        orderCallback.phoneListener.owner.activity.showMessageDialog(
                "￥" + money, new PasswordConfirmListener(PayTypeClickListener.this), new PayDialogKeyListener(
                        PayTypeClickListener.this));
        break;
      case 1:
        HashMap<String, Object> traHm = new HashMap<String, Object>();
        traHm.put("intCid", orderCallback.phoneListener.owner.user.getId() + "");
        // Pay type code 1009 is sent with an empty password, unlike the 1006 route in
        // PasswordConfirmListener, which needs the typed password.
        traHm.put("strPayType", "1009");
        traHm.put("strOrderNum", orderNum);
        traHm.put("strPwd", "");
        traHm.put("strActionType", "1001");
        LogCabinApi.payForSmsOrder(traHm,
                new ReservationCallback(PayTypeClickListener.this));
        break;
      default:
        break;
    }
  }

}
