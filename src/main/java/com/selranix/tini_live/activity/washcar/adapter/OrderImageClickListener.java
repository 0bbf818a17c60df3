/*
 * Item click handler that OrderLogAdapter sets on each log's image grid. Its onItemClick body is
 * empty.
 */
package com.selranix.tini_live.activity.washcar.adapter;

import android.view.View;
import android.widget.AdapterView;

class OrderImageClickListener implements AdapterView.OnItemClickListener {

	final OrderLogAdapter parent;
	OrderImageClickListener(OrderLogAdapter parent) {
		this.parent = parent;
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
	}
	
}
