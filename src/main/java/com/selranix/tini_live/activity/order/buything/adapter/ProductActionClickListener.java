/*
 * Handles a tap on a product's refund button by passing that row's product to the adapter's
 * ProductActionListener; a new instance is made on each bind.
 */
package com.selranix.tini_live.activity.order.buything.adapter;

import android.view.View;

import com.selranix.tini_live.entity.buyThings.BuyThingsProductInfo;

class ProductActionClickListener implements View.OnClickListener {

	final ReturnButtonProductAdapter adapter;
	final BuyThingsProductInfo productInfo;

	ProductActionClickListener(ReturnButtonProductAdapter adapter,
			BuyThingsProductInfo nProductInfo) {
		this.adapter = adapter;
		productInfo = nProductInfo;
	}

	@Override
	public void onClick(View view) {
		adapter.actionListener.onRefundRequested(productInfo);
	}

}
