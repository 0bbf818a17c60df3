/*
 * Deletes the order at its row's position from the adapter's shared list, reports the shorter list
 * through the callback, then closes and dismisses that swipe row.
 */
package com.selranix.tini_live.activity.newwashclothes;

import android.view.View;

class WaitDeleteClickListener implements View.OnClickListener {

	final LaundryWaitAdapter adapter;
	final int position;
	
	WaitDeleteClickListener(LaundryWaitAdapter adapter, int position){
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		// Only i == position matches, so a position past the end removes nothing and the callback
		// is not called.
		for(int i=0;i<adapter.orders.size();i++){
			if(i==position){
				adapter.orders.remove(i);
				adapter.callback.onOrderListLoaded(adapter.orders);
			}
		}
		adapter.listView.closeAnimate(position);
		adapter.listView.dismiss(position);
	}

}
