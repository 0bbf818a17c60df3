/*
 * Confirms payment from the password dialog. It rejects an empty password, then sends a pay
 * request for the order held by the parent PayTypeClickListener and passes the outcome to a
 * PayCallback.
 */
package com.selranix.tini_live.activity.internet_traffic.adapter;

import android.view.View;

import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.api.LogCabinApi;
import com.selranix.tini_live.util.DesCipher;

import java.util.HashMap;

/**
 * 流量 账户 支付 密码
 */
class PasswordConfirmListener implements View.OnClickListener {

  /**
   * 流量支付方式 点击
   */
  final PayTypeClickListener parent;

  PasswordConfirmListener(PayTypeClickListener parent) {
    this.parent = parent;
  }

  @Override
  public void onClick(View view) {
    if (parent.orderCallback.phoneListener.owner.activity.messageDialog.getPassword().equals("")) {
      ToastUtil.showToast(parent.orderCallback.phoneListener.owner.activity, "请输入支付密码");
      return;
    }
    // The customer id is turned into text by appending an empty string, and the typed password is
    // put into the request only in DES-encrypted form, using DesCipher.KEY.
    HashMap<String, Object> payHm = new HashMap<String, Object>();
    payHm.put("intCid", parent.orderCallback.phoneListener.owner.user.getId() + "");
    payHm.put("strPayType", "1006");
    payHm.put("strOrderNum", parent.orderNum);
    payHm.put("strPwd",
            DesCipher.encryptDes(
                    parent.orderCallback.phoneListener.owner.activity.messageDialog.getPassword(),
                    DesCipher.KEY));
    payHm.put("strActionType", "1001");
    LogCabinApi.payForSmsOrder(payHm, new PayCallback(PasswordConfirmListener.this));
  }

}
