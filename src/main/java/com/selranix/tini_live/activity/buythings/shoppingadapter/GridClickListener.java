/*
 * Opens the shop web page for one grid cell when tapped. It takes the bitmap from the cell's image
 * view, compresses it into bytes for sharing, and starts ShopWebViewActivity through the context
 * of the GridAdapter that created the listener, passing the advert URL, image and name.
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

class  GridClickListener implements View.OnClickListener{
    final GridAdapter adapter;
    final ExtAdvertInfo info;

    GridClickListener(GridAdapter adapter, ExtAdvertInfo info) {
        this.adapter = adapter;
        this.info = info;
    }
    @Override
    public void onClick(View v) {
        ImageView iv = (ImageView) v.findViewById(R.id.iv_product_image);
        Bitmap bitmap;
        byte[] shareImage = null;
        // An empty image view leaves shareImage null, and that null is still put into the intent.
        if(iv.getDrawable()!=null){
            bitmap =((BitmapDrawable)iv.getDrawable()).getBitmap();
            shareImage = BitmapUtils.compressBitmapToBytes(bitmap);
        }

        Intent intent = new Intent(adapter.context, ShopWebViewActivity.class);
        intent.putExtra("URL",info.getAdvUrl());
        intent.putExtra("shareImage",shareImage);
        intent.putExtra("productName",info.getAName());
        adapter.context.startActivity(intent);
    }
}
