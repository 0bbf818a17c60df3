/*
 * Binds one banner-style row: an optional section title, a single advert image loaded through
 * ImageLoader, and the advert name. The adapter passes isFirst to decide whether the title shows.
 * Bind then attaches a BannerClickListener carrying the same advert, and that listener uses this
 * holder's context to start the web page.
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

// 以包含"最前沿"英文和图标的banner图样式
public class BannerViewHolder extends RecyclerView.ViewHolder {
    private ImageView productImage;
    private TextView nameView;
    private LinearLayout titleLayout;
    private TextView chineseTitleView;
    private TextView englishTitleView;
    private ImageView titleIcon;
    Context context;

    public BannerViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        productImage = (ImageView) itemView.findViewById(R.id.iv_product_image);
        nameView = (TextView) itemView.findViewById(R.id.tv_product_name);
        chineseTitleView = (TextView) itemView.findViewById(R.id.tv_chinese_title);
        englishTitleView = (TextView) itemView.findViewById(R.id.tv_english_title);
        titleIcon = (ImageView) itemView.findViewById(R.id.iv_title_icon);
        titleLayout = (LinearLayout) itemView.findViewById(R.id.layout_title);

    }

    /**
     * Holders are recycled, so the title layout is set visible or gone on every bind rather than
     * only when it is shown.
     */
    public void bind(ExtAdvertInfoItem item, boolean isFirst) {
        if(isFirst){
            titleLayout.setVisibility(View.VISIBLE);
            chineseTitleView.setText("最前沿");
            englishTitleView.setText("HI,FASHION");
            titleIcon.setImageResource(R.drawable.home_ico1);
        }else{
            titleLayout.setVisibility(View.GONE);
        }
        // Only the item's first advert is shown; any further adverts in its list are ignored.
        ExtAdvertInfo info = (ExtAdvertInfo) item.getAdvices().get(0);
        ImageLoader.getInstance(context)
                .display(info.getImages(),productImage);
        nameView.setText(info.getAName());

        // A new listener replaces the previous one on each bind, so a click always follows the
        // advert now displayed.
        itemView.setOnClickListener(new BannerClickListener(this,info));
    }

}
