/*
 * Caches the type, time and amount text views of one TradeAdapter row.
 */
package com.selranix.tini_live.adapter;

import android.widget.TextView;

/**
 * 交易元素
 */
class TradeViewHolder {
	final TradeAdapter adapter;
	TextView typeView;
	TextView timeView;
	TextView amountView;

	TradeViewHolder(TradeAdapter mTradeAdapter) {
		adapter = mTradeAdapter;
	}
}
