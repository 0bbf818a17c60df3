/*
 * Holds the views of one group-buy card, looked up once when the holder is created, so
 * GroupBuyAdapter and the click listener can read and update them without searching again.
 */
package com.selranix.tini_live.activity.groupbuy.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.views.HorizontalProgressBar;
import com.selranix.tini_live.views.TimerTextView;

class GroupBuyViewHolder extends RecyclerView.ViewHolder {
    /**
     * This field hides the superclass's itemView but holds the same view passed to super.
     */
    View itemView;

    HorizontalProgressBar progressBar;
    TimerTextView timerText;
    ImageView imageView;
    TextView nameText;
    final GroupBuyAdapter adapter;

    public GroupBuyViewHolder(GroupBuyAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;
        this.itemView = itemView;

        // Each lookup expects the id in listitem_groupbuy. A missing id leaves the field null.
        progressBar = (HorizontalProgressBar) itemView.findViewById(R.id.progress);
        timerText = (TimerTextView) itemView.findViewById(R.id.timerText);
        imageView = (ImageView) itemView.findViewById(R.id.iv_group_buy_image);
        nameText = (TextView) itemView.findViewById(R.id.tv_group_buy_name);


    }
}
