/*
 * Holds the five text views of one order detail row so that reused rows skip lookups.
 */
package com.selranix.tini_live.activity.newwashclothes;

import android.widget.TextView;

public class ClothesDetailViewHolder {
	TextView priceView;
	TextView nameView;
	TextView countView;
	TextView flawsView;
	TextView allMoneyView;
	final ClothesDetailAdapter owner;
	
	public ClothesDetailViewHolder(ClothesDetailAdapter owner){
		this.owner = owner;
	}
}
