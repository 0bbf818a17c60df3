/*
 * Holds the pay button and the name and price text views for one shop entry, tied to its owning
 * TrafficShopAdapter.
 */
package com.selranix.tini_live.activity.internet_traffic.adapter;

import android.widget.Button;
import android.widget.TextView;

/**
 * 流量商城 购买流量 触发 支付流程 视图
 */
class BuyViewHolder {

  final TrafficShopAdapter owner;
  /**
   * 视图集
   */
  Button payButton;
  TextView nameView;
  TextView priceView;

  BuyViewHolder(TrafficShopAdapter owner) {
    this.owner = owner;
  }

}
