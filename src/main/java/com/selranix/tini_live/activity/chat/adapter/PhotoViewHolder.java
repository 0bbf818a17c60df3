package com.selranix.tini_live.activity.chat.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.selranix.tini_live.R;

/**
 * RecyclerView holder for one photo cell. It looks up its root FrameLayout and photo ImageView
 * once, at construction, so binding code reuses them.
 */
class PhotoViewHolder extends RecyclerView.ViewHolder {

    FrameLayout rootLayout;
    
    ImageView photoView;

    public PhotoViewHolder(View itemView) {
        super(itemView);
        
        rootLayout = (FrameLayout) itemView.findViewById(R.id.flRoot);
        photoView = (ImageView) itemView.findViewById(R.id.ivPhoto);
    }
}
