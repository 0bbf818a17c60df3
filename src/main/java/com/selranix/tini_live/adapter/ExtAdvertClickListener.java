/*
 * Opens an external product advert in ShopWebViewActivity, passing its URL, its name and a
 * compressed copy of the clicked image for sharing.
 */
package com.selranix.tini_live.adapter;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.selranix.tini_live.activity.ShopWebViewActivity;
import com.selranix.tini_live.entity.buyThings.ExtAdvertInfo;
import com.selranix.tini_live.util.BitmapUtils;

class ExtAdvertClickListener implements View.OnClickListener {
	final NetViewPagerAdapter adapter;
	final ExtAdvertInfo info;

	ExtAdvertClickListener(NetViewPagerAdapter netViewPagerAdapter, ExtAdvertInfo mInfo) {
		adapter = netViewPagerAdapter;
		info = mInfo;
	}

	@Override
	public void onClick(View v) {
		if (info.getAdvUrl() != null && !info.getAdvUrl().equals("")) {
			// The clicked view must be an ImageView and its drawable a BitmapDrawable, or these
			// casts throw.
			ImageView imageView = (ImageView) v;
			// Stays null when the image has no drawable, so the "shareImage" extra is then null.
			byte[] images = null;
			if (imageView.getDrawable() != null) {
				images = BitmapUtils.compressBitmapToBytes(((BitmapDrawable) imageView.getDrawable()).getBitmap());
			}
			
			Intent it = new Intent();
			it.setClass(adapter.context, ShopWebViewActivity.class);
			it.putExtra("URL", info.getAdvUrl());
			it.putExtra("shareImage", images);
			it.putExtra("productName", info.getAName());
			adapter.context.startActivity(it);
		}
	}
}
