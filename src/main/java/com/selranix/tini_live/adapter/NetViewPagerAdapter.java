/*
 * Shows a banner pager in which each page is an inflated pager_home_item layout with an advert
 * image. Items are plain Objects. An AdvertInfo image path gets imageBaseUrl in front, while an
 * ExtAdvertInfo image is loaded as given, and each kind gets its own click listener. The inflated
 * layout is both the page view and its key, so destroyItem removes it directly and
 * isViewFromObject compares by identity.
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
import com.selranix.tini_live.entity.AdvertInfo;
import com.selranix.tini_live.entity.buyThings.ExtAdvertInfo;
import com.selranix.tini_live.util.ImageLoader;

import java.util.List;

public class NetViewPagerAdapter extends PagerAdapter {
    private List<Object> items;
    Context context;
    private LayoutInflater inflater;
    private String imageBaseUrl;

    public NetViewPagerAdapter(String imageBaseUrl, Context mContext, List<Object> data) {
        this.items = data;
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
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        // Inflating with the container and false gives the layout the container's layout params
        // without attaching it; it is added by hand below.
        View imageLayout = inflater.inflate(R.layout.pager_home_item, view, false);
        assert imageLayout != null;
        ImageView imageView = (ImageView) imageLayout
                .findViewById(R.id.image);
        Object obj=items.get(position);
        if(obj instanceof AdvertInfo){
            AdvertInfo addInfo = (AdvertInfo) obj;
            ImageLoader.getInstance(context).display(imageBaseUrl+addInfo.getImages(),imageView);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setOnClickListener(new AdvertClickListener(this, addInfo));
        }else if(obj instanceof ExtAdvertInfo){
            ExtAdvertInfo addInfo = (ExtAdvertInfo) obj;
            ImageLoader.getInstance(context).display(addInfo.getImages(),imageView);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setOnClickListener(new ExtAdvertClickListener(this, addInfo));
        }
        view.addView(imageLayout, 0);
        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
