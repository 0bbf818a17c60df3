/*
 * Handles the server reply to a phone-number order. A progress dialog covers the request, and a
 * successful reply is parsed for the order number and amount, which are handed to the listeners of
 * the pay-type dialog. All UI is reached through the PhoneSubmitListener that created this
 * callback, whose adapter holds the activity.
 */
package com.selranix.tini_live.activity.internet_traffic.adapter;

import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

import org.json.JSONObject;

/**
 * 电话号码提交 订单 回调
 */
class OrderCallback extends EntityCallback<String> {

  final PhoneSubmitListener phoneListener;

  OrderCallback(PhoneSubmitListener phoneListener) {
    this.phoneListener = phoneListener;
  }

  @Override
  public void onStart() {
    phoneListener.owner.activity.showProgressDialog("提交中...");
  }

  @Override
  public void onSuccess(WebServiceResultEntity resultEntity) {
    // Any failure ends in the same error toast and no dialog: a result that is not a String, text
    // that is not JSON, or a reply missing OrderNum or MoneySF.
    try {
      JSONObject jsonObject = new JSONObject((String) resultEntity.getResult());
      final String orderNum = jsonObject.getString("OrderNum");
      final String money = jsonObject.getString("MoneySF");
      phoneListener.owner.activity.showButtonDialog(
              new CancelDialogListener(OrderCallback.this),
              new PayTypeClickListener(OrderCallback.this, money, orderNum));
    } catch (Exception e) {
      ToastUtil.showToast(phoneListener.owner.activity, "服务器返回数据出错！");
    }
  }

  @Override
  public void onFailure(String errMsg) {
    ToastUtil.showToast(phoneListener.owner.activity, errMsg);
  }

  @Override
  public void onFinish() {
    phoneListener.owner.activity.dismissProgressDialog();
  }

}
