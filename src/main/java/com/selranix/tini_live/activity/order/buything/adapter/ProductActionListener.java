/*
 * Callback the product list uses to report which product's refund was requested.
 */
package com.selranix.tini_live.activity.order.buything.adapter;

import com.selranix.tini_live.entity.buyThings.BuyThingsProductInfo;

public interface ProductActionListener {

	void onRefundRequested(BuyThingsProductInfo productInfo);
	
}
