/*
 * Holds the icon, card, detail and layout_isinto views of one CarInfoAdapter row, plus the adapter
 * that created it.
 */
package com.selranix.tini_live.activity.washcar.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class CarInfoViewHolder {
	public ImageView iconView;  
    public TextView carCardView;
    public TextView detailView;
    public LinearLayout isIntoLayout;
    
    final CarInfoAdapter parent;
    CarInfoViewHolder(CarInfoAdapter parent) {
    	this.parent = parent;
    }
}
