/*
 * Shows a growing list of trades, each row with its type, signed amount and optional time.
 * addTrades appends a batch to the same backing list and refreshes, so batches can be loaded one
 * after another. Rows are recycled through TradeViewHolder.
 */
package com.selranix.tini_live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.TradeInfo;

import java.util.List;

/**
 * 交易列表
 */
public class TradeAdapter extends BaseAdapter {
	private List<TradeInfo> trades;
	private Context context;
	private LayoutInflater inflater;

	public TradeAdapter(Context ctx, List<TradeInfo> trades) {
		this.trades = trades;
		this.context = ctx;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * Appends to the very list given to the constructor, so that list must be modifiable, and the
	 * caller sees the added items too.
	 */
	public void addTrades(List<TradeInfo> trades) {
		this.trades.addAll(trades);
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return trades.size();
	}

	@Override
	public Object getItem(int position) {
		return trades.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TradeViewHolder holder = null;
		if (convertView == null) {
			holder = new TradeViewHolder(this);
			convertView = inflater.inflate(R.layout.list_trade_item, null);
			holder.typeView = (TextView) convertView.findViewById(R.id.mtv_trade_type);
			holder.timeView = (TextView) convertView.findViewById(R.id.mtv_datetime);
			holder.amountView = (TextView) convertView.findViewById(R.id.mtv_price);
			convertView.setTag(holder);
		} else {
			holder = (TradeViewHolder) convertView.getTag();
		}

		TradeInfo t = trades.get(position);
		holder.typeView.setText(t.getTypeValue());
		// Any minus sign marks a negative amount, shown as is in the normal colour. Other amounts
		// get the app colour and a plus prefix, so "20.00" becomes "+20.00".
		if (t.getRMoney2().contains("-")) {
			holder.amountView.setTextColor(context.getResources().getColor(R.color.color_app_car_style_normal));
			holder.amountView.setText(t.getRMoney2());
		} else {
			holder.amountView.setTextColor(context.getResources().getColor(R.color.color_app_style));
			holder.amountView.setText("+" + t.getRMoney2());
		}
		// Rows without a time hide the view so it takes no space; visibility is set in both
		// branches because rows are recycled.
		if (t.getCreateTime() != null && !t.getCreateTime().equals("")) {
			holder.timeView.setText(t.getCreateTime());
			holder.timeView.setVisibility(View.VISIBLE);
		} else {
			holder.timeView.setVisibility(View.GONE);
		}
		return convertView;
	}
}
