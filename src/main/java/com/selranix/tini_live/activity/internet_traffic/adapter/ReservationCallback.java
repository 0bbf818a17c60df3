/*
 * Handles the reply to a pay-type index 1 submission. A progress dialog covers the request, and a
 * successful reply's order code and amount go to the adapter's pay controller with fixed subject
 * and description labels.
 */
package com.selranix.tini_live.activity.internet_traffic.adapter;

import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

import org.json.JSONObject;

/**
 * 流量 预约 回调
 */
class ReservationCallback extends EntityCallback<String> {

  final PayTypeClickListener parent;

  ReservationCallback(PayTypeClickListener parent) {
    this.parent = parent;
  }

  @Override
  public void onStart() {
    parent.orderCallback.phoneListener.owner.activity.showProgressDialog("提交中...");
  }

  @Override
  public void onSuccess(WebServiceResultEntity resultEntity) {
    try {
      // Unlike OrderCallback, the order id here comes from OrderCode, not OrderNum. A non-String
      // result, bad JSON or a missing key all end in the error toast.
      JSONObject jsonObject = new JSONObject((String) resultEntity.getResult());
      final String orderId = jsonObject.getString("OrderCode");
      final String money = jsonObject.getString("MoneySF");
      parent.orderCallback.phoneListener.owner.payController.pay(orderId, money, "网上流量充值",
              "流量充值消费");
    } catch (Exception e) {
      ToastUtil.showToast(parent.orderCallback.phoneListener.owner.activity, "服务器返回数据出错！");
    }
  }

  @Override
  public void onFailure(String errMsg) {
    ToastUtil.showToast(parent.orderCallback.phoneListener.owner.activity, errMsg);
  }

  @Override
  public void onFinish() {
    parent.orderCallback.phoneListener.owner.activity.dismissProgressDialog();
  }

}
