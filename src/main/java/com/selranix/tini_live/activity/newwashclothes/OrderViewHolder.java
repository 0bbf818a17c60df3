/*
 * Holds the name, price and count views and the action button of one row in LaundryWaitAdapter.
 */
package com.selranix.tini_live.activity.newwashclothes;

import android.widget.Button;
import android.widget.TextView;

public class OrderViewHolder {

	TextView nameView;
	TextView priceView;
	TextView countView;
	Button actionButton;
	final LaundryWaitAdapter owner;
	
	public OrderViewHolder(LaundryWaitAdapter owner){
		this.owner = owner;
	}
}
