/*
 * Handles a tap on a product item by opening ShopWebViewActivity on the product's detail URL. It
 * passes the product name along with the item's image, compressed to bytes, when the image view
 * holds a drawable.
 */
package com.selranix.tini_live.activity.buythings.shoppingadapter;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.ShopWebViewActivity;
import com.selranix.tini_live.entity.buyThings.ProductInfo;
import com.selranix.tini_live.util.BitmapUtils;

class ProductShareClickListener implements View.OnClickListener {
	final ProductViewHolder holder;
	final ProductInfo product;

	ProductShareClickListener(ProductViewHolder holder, ProductInfo product) {
		this.holder = holder;
		this.product = product;
	}

	@Override
	public void onClick(View v) {
		// The image view is looked up inside the clicked view, so this listener must sit on a view
		// that contains guess_like_product_img.
		ImageView iv = (ImageView) v.findViewById(R.id.guess_like_product_img);
		byte[] contentImage = null;
		// With no drawable loaded yet, contentImage stays null and "shareImage" is sent as null.
		if (iv.getDrawable() != null) {
			contentImage = BitmapUtils
					.compressBitmapToBytes(((BitmapDrawable) iv.getDrawable())
							.getBitmap());
		}
		Intent intent = new Intent(holder.context,
				ShopWebViewActivity.class);
		intent.putExtra("URL",
				product.getDetailUrl());
		intent.putExtra("shareImage", contentImage);
		intent.putExtra("productName", product.getPName());
		holder.context.startActivity(intent);
	}
}
