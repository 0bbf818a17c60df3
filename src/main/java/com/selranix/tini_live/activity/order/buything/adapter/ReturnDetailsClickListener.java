/*
 * Opens ReturnDetailsActivity for one product of the adapter's order and awaits its result under
 * request code 1003 in the adapter's activity.
 */
package com.selranix.tini_live.activity.order.buything.adapter;

import android.content.Intent;
import android.view.View;

import com.selranix.tini_live.activity.order.buything.ReturnDetailsActivity;
import com.selranix.tini_live.entity.buyThings.BuyThingsProductInfo;

class ReturnDetailsClickListener implements View.OnClickListener {

	final ReturnButtonProductAdapter adapter;
	final BuyThingsProductInfo productInfo;

	ReturnDetailsClickListener(ReturnButtonProductAdapter adapter,
			BuyThingsProductInfo nProductInfo) {
		this.adapter = adapter;
		productInfo = nProductInfo;
	}

	@Override
	public void onClick(View view) {
		Intent it = new Intent(adapter.activity, ReturnDetailsActivity.class);
		// Appending an empty string turns the id into text, so the extra is read back as a String.
		it.putExtra("ProductId", productInfo.getProductId() + "");
		it.putExtra("OrderNum", adapter.orderNum);
		adapter.activity.startActivityForResult(it, 1003);
	}

}
