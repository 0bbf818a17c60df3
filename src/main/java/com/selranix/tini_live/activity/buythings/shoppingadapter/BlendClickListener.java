/*
 * Opens the shop web page for a blend-style row when tapped, carrying the advert given by
 * BlendViewHolder, which is the row's first advert. It reads the bitmap from the first of the
 * row's four images, compresses it into share bytes, and starts ShopWebViewActivity with URL,
 * image and name extras.
 */
package com.selranix.tini_live.activity.buythings.shoppingadapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.ShopWebViewActivity;
import com.selranix.tini_live.entity.buyThings.ExtAdvertInfo;
import com.selranix.tini_live.util.BitmapUtils;

class BlendClickListener implements View.OnClickListener {
    final BlendViewHolder holder;
    final ExtAdvertInfo info;
    BlendClickListener(BlendViewHolder  holder, ExtAdvertInfo info) {
        this.holder = holder;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        ImageView iv = (ImageView) v.findViewById(R.id.iv_product_image01);
        Bitmap bitmap;
        byte[] shareImage = null;
        // Without a drawable the shareImage extra is sent as null; with one, the cast expects a
        // BitmapDrawable.
        if(iv.getDrawable()!=null){
            bitmap =((BitmapDrawable)iv.getDrawable()).getBitmap();
            shareImage = BitmapUtils.compressBitmapToBytes(bitmap);
        }
        Intent intent = new Intent(holder.context, ShopWebViewActivity.class);
        intent.putExtra("URL",info.getAdvUrl());
        intent.putExtra("shareImage",shareImage);
        intent.putExtra("productName",info.getAName());
        holder.context.startActivity(intent);
    }
}
