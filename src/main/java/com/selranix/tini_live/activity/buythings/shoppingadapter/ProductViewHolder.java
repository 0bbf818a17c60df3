/*
 * Binds a single product row from the item's ProductInfo: name, price, a struck-through old price
 * and an image whose address is the item's server URL joined with the product's image path. The
 * adapter passes isFirst to decide whether the section title shows. An item without product info
 * hides the whole row instead, and a bound row opens the product through
 * ProductShareClickListener.
 */
package com.selranix.tini_live.activity.buythings.shoppingadapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.buyThings.ExtAdvertInfoItem;
import com.selranix.tini_live.entity.buyThings.ProductInfo;
import com.selranix.tini_live.util.ImageLoader;

// 单独一个商品的展示框，只显示一个商品。如果该类的某个对象是此次加载所有对象的最初一个，即style相同的最初一个，则显示“精品推荐”的样式。
public class ProductViewHolder extends RecyclerView.ViewHolder {
    /**
     * This field hides the itemView inherited from RecyclerView.ViewHolder; the constructor sets
     * it to the same view passed to super.
     */
    private View itemView;
    private TextView nameView,priceView,oldPriceView;
    private LinearLayout titleLayout;
    private ImageView productImage;
    private TextView chineseTitleView;
    private TextView englishTitleView;
    private ImageView titleIcon;

    Context context;
    public ProductViewHolder(Context context, View itemView) {
        super(itemView);
        this.itemView = itemView;
        this.context = context;
        chineseTitleView = (TextView) itemView.findViewById(R.id.tv_chinese_title);
        englishTitleView = (TextView) itemView.findViewById(R.id.tv_english_title);
        titleIcon = (ImageView) itemView.findViewById(R.id.iv_title_icon);

        productImage = (ImageView) itemView.findViewById(R.id.guess_like_product_img);
        nameView = (TextView) itemView.findViewById(R.id.guess_like_product_name_tv);
        priceView = (TextView) itemView.findViewById(R.id.guess_like_product_price_tv);
        oldPriceView = (TextView) itemView.findViewById(R.id.guess_like_product_oldprice_tv);
        // setFlags replaces the paint's existing flags with the strike-through flag alone.
        oldPriceView.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG);
        titleLayout = (LinearLayout) itemView.findViewById(R.id.layout_title);

    }

    public void bind(ExtAdvertInfoItem item,boolean isFirst) {
        final ProductInfo productInfo = item.getProductInfo();
        if(productInfo!=null){
            // Visibility is reset to visible because a recycled holder may have been hidden by an
            // earlier item that had no product info.
            itemView.setVisibility(View.VISIBLE);
            if(isFirst){
                titleLayout.setVisibility(View.VISIBLE);
                chineseTitleView.setText("精品推荐");
                englishTitleView.setText("FAVORABLE");
                titleIcon.setImageResource(R.drawable.home_ico1);
            }
            else{
                titleLayout.setVisibility(View.GONE);
            }
            nameView.setText(productInfo.getPName());
            priceView.setText("￥"+String.valueOf(productInfo.getPrice()));
            oldPriceView.setText("￥"+String.valueOf(productInfo.getPOldPrice()));
            // The two parts of the image address are joined as they are, with no separator added.
            ImageLoader.getInstance(context).display(item.getServerUrl()+productInfo.getImgUrl(),productImage);
            itemView.setOnClickListener(new ProductShareClickListener(this,productInfo));
        }else{
            // Only the visibility changes; the row keeps its place in the list.
            itemView.setVisibility(View.GONE);
        }

    }

}
