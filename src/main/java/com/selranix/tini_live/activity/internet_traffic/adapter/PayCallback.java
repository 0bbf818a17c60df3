/*
 * Reports the result of a password payment. A progress dialog covers the request. Success shows a
 * toast and closes both the password dialog and the pay-type dialog; failure shows the server
 * message and leaves the dialogs open.
 */
package com.selranix.tini_live.activity.internet_traffic.adapter;

import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

/**
 * 流量 支付 回调
 */
class PayCallback extends EntityCallback<String> {

  final PasswordConfirmListener parent;

  PayCallback(PasswordConfirmListener parent) {
    this.parent = parent;
  }

  @Override
  public void onStart() {
    parent.parent.orderCallback.phoneListener.owner.activity.showProgressDialog("提交中...");
  }

  @Override
  public void onSuccess(WebServiceResultEntity resultEntity) {
    // The result entity is not read; reaching onSuccess alone counts as paid.
    ToastUtil.showToast(
            parent.parent.orderCallback.phoneListener.owner.activity, "付款成功");
    parent.parent.orderCallback.phoneListener.owner.activity.messageDialog
            .cancel();
    parent.parent.orderCallback.phoneListener.owner.activity.buttonDialog
            .cancel();
  }

  @Override
  public void onFailure(String errMsg) {
    ToastUtil.showToast(
            parent.parent.orderCallback.phoneListener.owner.activity, errMsg);
  }

  @Override
  public void onFinish() {
    parent.parent.orderCallback.phoneListener.owner.activity.dismissProgressDialog();
  }

}
