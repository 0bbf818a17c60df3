/*
 * A list adapter for traffic products that recycles rows through a TrafficItemHolder kept in each
 * view's tag. getView inflates the row and caches its three text views only when no recycled view
 * is offered. It then fills them from the item at that position: a shortened name, the original
 * price struck through, and the TINI price. Item ids are simply positions.
 */
package com.selranix.tini_live.activity.internet_traffic.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.internet_traffic.TrafficInfo;

import java.util.List;

/**
 * 流量商品 适配器
 *
 */
public class TrafficAdapter extends BaseAdapter {

  /**
   * 加载界面 布局
   */
  private LayoutInflater inflater;
  /**
   * 流量信息集
   */
  private List<TrafficInfo> items;

  public TrafficAdapter(Context context, List<TrafficInfo> items) {
    this.items = items;
    this.inflater = LayoutInflater.from(context);
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  /**
   * 对每一项进行赋值
   * @param position 当前项索引
   * @param convertView 可复用的缓存视图
   * @param parent 父级
   * @return 加载当前项后的视图
   */
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // 视图集
    TrafficItemHolder trafficItemHolder;

    // A recycled row already carries its holder in the tag set below, so the findViewById lookups
    // run once per inflated row.
    if (convertView == null) {
      // 缓存为空，重新加载
      trafficItemHolder = new TrafficItemHolder(this);
      // 从布局文件加载
      convertView = inflater.inflate(R.layout.listitem_traffic_item, null);
      // 提取控件
      trafficItemHolder.nameView = (TextView) convertView
          .findViewById(R.id.tv_traffic_name);
      trafficItemHolder.priceView = (TextView) convertView
          .findViewById(R.id.tv_traffic_price);
      trafficItemHolder.tiniPriceView = (TextView) convertView
          .findViewById(R.id.tv_traffic_tini_price);
      convertView.setTag(trafficItemHolder);
    } else {
      // 缓存不为空，直接使用缓存
      trafficItemHolder = (TrafficItemHolder) convertView.getTag();
    }

    // The first four characters of the item name are dropped, so every name needs at least four.
    // For example, a ten-character name shows its last six.
    trafficItemHolder.nameView
        .setText(items.get(position).getItemName().substring(4));
    trafficItemHolder.priceView
        .setText(items.get(position).getMoneyY() + "元");
    trafficItemHolder.priceView.getPaint().setFlags(
        Paint.STRIKE_THRU_TEXT_FLAG);
    trafficItemHolder.tiniPriceView.setText("TINI价 "
        + items.get(position).getMoneyS() + "元");

    return convertView;
  }

}
