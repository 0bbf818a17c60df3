/*
 * Binds a grid-style row: the item's adverts go to a NoScrollGridView through a new GridAdapter,
 * and the section title is filled in.
 */
package com.selranix.tini_live.activity.buythings.shoppingadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.buyThings.ExtAdvertInfoItem;
import com.selranix.tini_live.views.NoScrollGridView;

// 以包含"值得买"英文和图标的表格模板
public class GridViewHolder extends RecyclerView.ViewHolder {

    private Context context;
    private NoScrollGridView gridView;
    private TextView chineseTitleView;
    private TextView englishTitleView;
    private ImageView titleIcon;

    public GridViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        gridView = (NoScrollGridView) itemView.findViewById(R.id.grid_push_product);
        chineseTitleView = (TextView) itemView.findViewById(R.id.tv_chinese_title);
        englishTitleView = (TextView) itemView.findViewById(R.id.tv_english_title);
        titleIcon = (ImageView) itemView.findViewById(R.id.iv_title_icon);

    }

    public void bind(ExtAdvertInfoItem item) {
        // A new adapter is built on every bind, so the grid always reflects the item at the
        // current position.
        gridView.setAdapter(new GridAdapter(this,context, item.getAdvices()));

        // Unlike the banner, blend and product rows, this title is set on every grid row with no
        // first-of-style check, and its visibility is never changed here.
        chineseTitleView.setText("值得买");
        englishTitleView.setText("MUSTHAVE");
        titleIcon.setImageResource(R.drawable.home_ico1);
    }

}
