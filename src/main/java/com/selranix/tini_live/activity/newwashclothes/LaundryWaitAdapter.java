/*
 * Shows the pending orders in a swipe list, one row per order with its price label, quantity and
 * line total. Each row's delete button gets a WaitDeleteClickListener, which removes the order
 * from the shared orders list, reports the list to the callback, then closes and dismisses the
 * swiped row.
 */
package com.selranix.tini_live.activity.newwashclothes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.washclothes.ClothesOrderInfo;
import com.selranix.tini_live.views.SwipeListView.SwipeListView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class LaundryWaitAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	List<ClothesOrderInfo> orders;
	SwipeListView listView;
	OrderListCallback callback;
	private final String tag = "LaundryActivitiesAdp";

	public LaundryWaitAdapter(Context context, List<ClothesOrderInfo> orders,
			SwipeListView listView, OrderListCallback callback) {
		this.orders = orders;
		inflater = LayoutInflater.from(context);
		this.listView = listView;
		this.callback = callback;
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderViewHolder holder;
		// 如果没有缓存，则初始化绑定控件
		if (convertView == null) {
			holder = new OrderViewHolder(this);
			convertView = inflater
					.inflate(R.layout.listitem_laundry_wait, null);
			holder.countView = (TextView) convertView
					.findViewById(R.id.laundry_wait_price_tv);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.laundry_wait_num_tv);
			holder.actionButton = (Button) convertView
					.findViewById(R.id.btn_delete);
			holder.priceView = (TextView)convertView.findViewById(R.id.laundry_wait_type);
			// 设置控件的缓存
			convertView.setTag(holder);
		} else {
			holder = (OrderViewHolder) convertView.getTag();
		}

		// 绑定布局
		ClothesOrderInfo order = orders.get(position);
		// Takes the text before the dot, or the whole text when the price string has no dot.
		int index = order.getPrice().indexOf(".");
		if (index < 0) {
			index = order.getPrice().length();
		}
		// For a price of "12.50" the label reads "12元洗衣".
		holder.priceView.setText(order.getPrice().substring(0, index)+"元洗衣");
		holder.nameView.setText("X" + order.getIntCount());
		// The pattern always prints two decimals and at least one integer digit, so 0.5 becomes
		// "0.50".
		DecimalFormat df = new DecimalFormat("######0.00");
		// Quantity 3 with price "12.50" gives 37.5, shown as "￥37.50"; a price Double.valueOf
		// can't parse throws NumberFormatException.
		BigDecimal count = new BigDecimal(Double.valueOf(order.getIntCount()));
		BigDecimal price = new BigDecimal(Double.valueOf(order.getPrice()));
		holder.countView.setText("￥"+df.format(count.multiply(price).doubleValue()));
		// Rebound on every getView, so a recycled row's button deletes the position it now shows.
		holder.actionButton.setOnClickListener(new WaitDeleteClickListener(this, position));
		return convertView;
	}

}
