/*
 * Holds one category row's views so ProductTypeAdapter.getView can reuse them from a recycled
 * row's tag.
 */
package com.selranix.tini_live.activity.buythings.shoppingadapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ProductTypeViewHolder {
	final ProductTypeAdapter adapter;
	TextView headerText;
	TextView contentText;
	LinearLayout contentLayout;
	ImageView imageView;
	ProductTypeViewHolder(ProductTypeAdapter adapter) {
		this.adapter = adapter;
	}
}
