/*
 * Feeds the inner grid of a GridViewHolder row, one cell per advert, showing image, name, a
 * current price and a struck-through old price. Cells are recycled through a GridItemHolder stored
 * as the view tag, and each bound cell gets a GridClickListener that opens the advert's page
 * through this adapter's context.
 */
package com.selranix.tini_live.activity.buythings.shoppingadapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.buyThings.ExtAdvertInfo;
import com.selranix.tini_live.util.ImageLoader;

import java.util.List;

class GridAdapter extends BaseAdapter {
    final GridViewHolder holder;
    Context context ;
    private List<ExtAdvertInfo> items;

    /**
     * The raw List is kept as a list of ExtAdvertInfo, so each element is treated as that type
     * when getView reads it.
     */
    GridAdapter(GridViewHolder holder, Context context, List items) {
        this.holder = holder;
        this.context = context;
        this.items = items;
    }
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridItemHolder itemHolder;
        // A fresh cell is inflated and its views looked up once; a recycled cell reuses the holder
        // stored in its tag.
        if(convertView==null){
            itemHolder = new GridItemHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_grid_product,null);
            itemHolder.imageView = (ImageView) convertView.findViewById(R.id.iv_product_image);
            itemHolder.newPriceView = (TextView) convertView.findViewById(R.id.tv_news_price);
            itemHolder.oldPriceView = (TextView) convertView.findViewById(R.id.tv_old_price);
            itemHolder.nameView = (TextView) convertView.findViewById(R.id.tv_product_name);
            // The strike-through is set once when the cell is created and stays with the view as
            // it is recycled.
            itemHolder.oldPriceView.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG);
            convertView.setTag(itemHolder);
        }else{
            itemHolder = (GridItemHolder)convertView.getTag();

        }

        ExtAdvertInfo info = items.get(position);
        ImageLoader.getInstance(context).display(info.getImages(),itemHolder.imageView);
        itemHolder.nameView.setText(info.getAName());
        // getExpland02 fills the current price and getExpland01 the old one, each prefixed with
        // the yuan sign.
        itemHolder.newPriceView.setText("￥"+info.getExpland02());
        itemHolder.oldPriceView.setText("￥"+info.getExpland01());
        convertView.setOnClickListener(new GridClickListener(this,info));
        return convertView;
    }
}
