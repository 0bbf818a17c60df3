/*
 * Validates the typed phone number and places an order for one traffic item. It passes itself to
 * OrderCallback so the later payment steps can reach the adapter, user and activity through its
 * owner field.
 */
package com.selranix.tini_live.activity.internet_traffic.adapter;

import android.view.View;
import android.widget.EditText;

import com.selranix.tini_live.entity.internet_traffic.TrafficInfo;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.api.LogCabinApi;
import com.selranix.tini_live.util.PhoneUtil;

import java.util.HashMap;

/**
 * 电话提交 订单 监听器
 */
class PhoneSubmitListener implements View.OnClickListener {

  final TrafficShopAdapter owner;
  /**
   * 需要提交的 流量 信息
   */
  private TrafficInfo trafficInfo;
  /**
   * 用户输入 的 手机号码部件
   */
  private EditText phoneInput;

  public PhoneSubmitListener(TrafficShopAdapter owner, TrafficInfo trafficInfo,
                             EditText phoneInput) {
    this.owner = owner;
    this.trafficInfo = trafficInfo;
    this.phoneInput = phoneInput;
  }

  @Override
  public void onClick(View view) {
    // An empty field and a badly formed number give different toasts; either one stops before any
    // request is sent.
    if (phoneInput.getText().toString().equals("")) {
      ToastUtil.showToast(owner.activity, "请先输入手机号码！");
      return;
    }
    if (!PhoneUtil.isPhoneNumber(phoneInput.getText().toString())) {
      ToastUtil.showToast(owner.activity, "手机号码格式有误！");
      return;
    }
    HashMap<String, Object> hashMap = new HashMap<String, Object>();
    // Unlike the pay requests, the customer and item ids go into the map as their getters return
    // them, not converted to text.
    hashMap.put("intCid", owner.user.getId());
    hashMap.put("strMobile", phoneInput.getText().toString());
    hashMap.put("intItemId", trafficInfo.getId());
    LogCabinApi.builderSmsItemOrders(hashMap, new OrderCallback(PhoneSubmitListener.this));
  }

}
