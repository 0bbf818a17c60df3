/*
 * Binds a blend-style row that shows an item's first four adverts in four image slots, with the
 * first advert's text as the description. The adapter passes isFirst to decide whether the section
 * title appears. Tapping anywhere on the row opens the first advert through BlendClickListener,
 * which also takes its share image from the first slot.
 */
package com.selranix.tini_live.activity.buythings.shoppingadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.buyThings.ExtAdvertInfo;
import com.selranix.tini_live.entity.buyThings.ExtAdvertInfoItem;
import com.selranix.tini_live.util.ImageLoader;

import java.util.List;

// 以包含"折扣季"英文和图标的前4图上中下混排样式
public class BlendViewHolder extends RecyclerView.ViewHolder {
    private ImageView image01View;
    private ImageView image02View;
    private ImageView image03View;
    private ImageView image04View;
    private TextView descView;
    private LinearLayout titleLayout;
    private TextView chineseTitleView;
    private TextView englishTitleView;
    private ImageView titleIcon;

    Context context;

    public BlendViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        image01View = (ImageView) itemView.findViewById(R.id.iv_product_image01);
        image02View = (ImageView) itemView.findViewById(R.id.iv_product_image02);
        image03View = (ImageView) itemView.findViewById(R.id.iv_product_image03);
        image04View = (ImageView) itemView.findViewById(R.id.iv_product_image04);
        descView = (TextView) itemView.findViewById(R.id.tv_product_desc);

        chineseTitleView = (TextView) itemView.findViewById(R.id.tv_chinese_title);
        englishTitleView = (TextView) itemView.findViewById(R.id.tv_english_title);
        titleIcon = (ImageView) itemView.findViewById(R.id.iv_title_icon);
        titleLayout = (LinearLayout) itemView.findViewById(R.id.layout_title);

    }

    public void bind(ExtAdvertInfoItem item, boolean isFirst) {
        // The title is set visible or gone on every bind, because a recycled holder may still show
        // it from an earlier position.
        if(isFirst){
            titleLayout.setVisibility(View.VISIBLE);
            chineseTitleView.setText("折扣季");
            englishTitleView.setText("SALE");
            titleIcon.setImageResource(R.drawable.home_ico1);
        }else{
            titleLayout.setVisibility(View.GONE);
        }
        List<ExtAdvertInfo> advices = item.getAdvices();
        // A null list or fewer than four adverts ends bind after the title step, so the images,
        // description and click listener are left untouched.
        if(advices==null||advices.size()<4){
            return;
        }
        ExtAdvertInfo info = advices.get(0);
        ImageLoader imageLoader = ImageLoader.getInstance(context);
        // Slot i shows advices.get(i); a list of six adverts fills the slots from adverts 0 to 3
        // and ignores the other two.
        imageLoader.display(advices.get(0).getImages(), image01View);
        imageLoader.display(advices.get(1).getImages(),image02View);
        imageLoader.display(advices.get(2).getImages(),image03View);
        imageLoader.display(advices.get(3).getImages(),image04View);

        // The description comes from the first advert's getExpland01 value, the same advert that a
        // click opens.
        descView.setText(advices.get(0).getExpland01());
        itemView.setOnClickListener(new BlendClickListener(this,info));
    }

}
