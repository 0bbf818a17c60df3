/*
 * Holds the name, price and count views of one basket row so that reuse skips lookups.
 */
package com.selranix.tini_live.activity.newwashclothes;

import android.widget.TextView;

public class BasketViewHolder {
	TextView nameView;
	TextView priceView;
	TextView countView;
	final BasketAdapter owner;
	
	public BasketViewHolder(BasketAdapter owner){
		this.owner = owner;
	}
}
