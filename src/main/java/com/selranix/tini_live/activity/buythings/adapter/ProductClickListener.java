/*
 * Handles a tap on a product row. It opens ShopWebViewActivity and passes the product's detail
 * URL, the product name and, when the row's image has already loaded, that image compressed to
 * bytes under "shareImage". A new listener is made for each product, and it builds and starts the
 * intent with the adapter's context.
 */
package com.selranix.tini_live.activity.buythings.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.activity.ShopWebViewActivity;
import com.selranix.tini_live.entity.buyThings.ProductInfo;
import com.selranix.tini_live.util.BitmapUtils;

class ProductClickListener implements View.OnClickListener {
    final ProductInfo product;
    final ProductsListRecycleViewAdp adapter;

    ProductClickListener(ProductsListRecycleViewAdp adapter,ProductInfo product) {
        this.product = product;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ImageView imageView= (ImageView) v.findViewById(R.id.product_img);
        byte[] imageBytes=null;
        // If the image has not loaded yet, the "shareImage" extra is null. Otherwise the drawable
        // is cast to BitmapDrawable.
        if(imageView.getDrawable()!=null){
            Bitmap psBitmap=((BitmapDrawable)imageView.getDrawable()).getBitmap();
            imageBytes= BitmapUtils.compressBitmapToBytes(psBitmap);
        }
        Intent intent = new Intent(adapter.context,
                ShopWebViewActivity.class);
        intent.putExtra("URL",product.getDetailUrl());
        intent.putExtra("shareImage",imageBytes);
        intent.putExtra("productName",product.getPName());

        adapter.context.startActivity(intent);
    }
}
