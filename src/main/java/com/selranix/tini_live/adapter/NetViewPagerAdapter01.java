/*
 * Shows a banner pager of ActivityInfo entries, inflating pager_home_item for each page. The image
 * loads from imageBaseUrl plus the entry's image path, and an ActivityClickListener is attached.
 * The inflated layout is both the page view and its key, which destroyItem removes and
 * isViewFromObject matches by identity.
 */
package com.selranix.tini_live.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.modle.system.ActivityInfo;
import com.selranix.tini_live.util.ImageLoader;

import java.util.List;

public class NetViewPagerAdapter01 extends PagerAdapter {
    private List<ActivityInfo> activities;
    Context context;
    private LayoutInflater inflater;
    private String imageBaseUrl;

    public NetViewPagerAdapter01(String imageBaseUrl, Context mContext, List<ActivityInfo> data) {
        this.activities = data;
        this.context = mContext;
        this.imageBaseUrl=imageBaseUrl;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getCount() {
        return activities.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        View imageLayout = inflater.inflate(R.layout.pager_home_item, view, false);
        assert imageLayout != null;
        ImageView imageView = (ImageView) imageLayout
                .findViewById(R.id.image);
        ActivityInfo activityInfo=activities.get(position);
        // Plain concatenation means imageBaseUrl and the image path must meet exactly, for example
        // a base ending in a slash and a path without one.
        ImageLoader.getInstance(context).display(imageBaseUrl+activityInfo.getImages(),imageView);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setOnClickListener(new ActivityClickListener(this,activityInfo));

        // The layout was inflated without being attached, so it is added here and stays in the
        // pager until destroyItem removes it.
        view.addView(imageLayout, 0);
        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
