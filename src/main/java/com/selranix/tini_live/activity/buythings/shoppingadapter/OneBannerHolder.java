/*
 * Binds a row showing just one advert image, with no title or text, and makes the whole row open
 * that advert through OneBannerClickListener.
 */
package com.selranix.tini_live.activity.buythings.shoppingadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.buyThings.ExtAdvertInfo;
import com.selranix.tini_live.entity.buyThings.ExtAdvertInfoItem;
import com.selranix.tini_live.util.ImageLoader;

public class OneBannerHolder extends RecyclerView.ViewHolder {
    private ImageView imageView;
    Context context;
    public OneBannerHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        imageView = (ImageView) itemView.findViewById(R.id.iv_product_image);
    }

    public void bind(ExtAdvertInfoItem item) {
        // Only the item's first advert is used; later entries in its list are not shown.
        ExtAdvertInfo info = (ExtAdvertInfo) item.getAdvices().get(0);
        ImageLoader.getInstance(context)
                .display(info.getImages(),imageView);
        // Replacing the listener on each bind keeps clicks tied to the advert now displayed.
        itemView.setOnClickListener(new OneBannerClickListener(this,info));
    }

}
