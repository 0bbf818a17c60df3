/*
 * Caches the name, original-price and TINI-price text views of one TrafficAdapter row; the holder
 * is stored in the row's tag.
 */
package com.selranix.tini_live.activity.internet_traffic.adapter;

import android.widget.TextView;

/**
 * 流量商品项目 视图
 */
class TrafficItemHolder {

  final TrafficAdapter adapter;
  /**
   * 视图集
   */
  TextView nameView;
  TextView priceView;
  TextView tiniPriceView;

  TrafficItemHolder(TrafficAdapter adapter) {
    this.adapter = adapter;
  }
}
