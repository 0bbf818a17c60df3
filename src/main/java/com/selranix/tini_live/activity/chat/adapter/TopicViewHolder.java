/*
 * Caches the child views of one topic row so that code binding or handling the row, such as
 * TopicClickListener, can reuse them without searching the row again. The cached views are the
 * head, name, content, time, address, image grid, comment list and zan views.
 */
package com.selranix.tini_live.activity.chat.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.views.NoScrollListView;

class TopicViewHolder extends RecyclerView.ViewHolder {
    ImageView headImage;
    ImageView commentImage;
    TextView userNameView;
    TextView contentView;
    TextView timeView;
    GridView imageGrid;
    NoScrollListView commentList;
    TextView zanCountView;
    LinearLayout zanLayout;
    TextView addressView;

    /**
     * Each lookup uses an id from the row layout. findViewById returns null for an id the inflated
     * layout lacks, so that field would stay null; the layout and these ids must stay in step.
     */
    public TopicViewHolder(View view) {
        super(view);
        headImage = (ImageView) view.findViewById(R.id.ivUserHead);
        commentImage = (ImageView) view.findViewById(R.id.ivComment);
        userNameView = (TextView) view.findViewById(R.id.tvUserName);
        contentView = (TextView) view.findViewById(R.id.tvReleaseContent);
        timeView = (TextView) view.findViewById(R.id.tvReleaseTime);
        imageGrid = (GridView) view.findViewById(R.id.gv_content_image);
        commentList = (NoScrollListView) view.findViewById(R.id.lv_comment);
        zanCountView = (TextView) view.findViewById(R.id.tv_zan);
        zanLayout = (LinearLayout) view.findViewById(R.id.layout_zan);
        addressView = (TextView) view.findViewById(R.id.tvAddress);
    }
}
