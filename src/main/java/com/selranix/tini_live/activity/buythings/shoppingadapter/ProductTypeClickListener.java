/*
 * Opens SearchProductResultActivity for one product category when its row is tapped, marking the
 * search as a category search and passing the category's name as search text and its key id as a
 * string.
 */
package com.selranix.tini_live.activity.buythings.shoppingadapter;

import android.content.Intent;
import android.view.View;

import com.selranix.tini_live.activity.buythings.SearchProductResultActivity;
import com.selranix.tini_live.entity.buyThings.ProductClassInfo;

class ProductTypeClickListener implements View.OnClickListener {
	final ProductTypeAdapter adapter;
	/**
	 * Fixed when getView attaches the listener; the category itself is read from the adapter's
	 * list only at click time.
	 */
	final int position;

	ProductTypeClickListener(ProductTypeAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, SearchProductResultActivity.class);
		intent.putExtra("isTypeClass", true);
		intent.putExtra("searchContent", adapter.productClasses.get(position).getPCName());
		intent.putExtra("classId", String.valueOf(adapter.productClasses
				.get(position).getKeyId()));
		adapter.context.startActivity(intent);
	}
}
