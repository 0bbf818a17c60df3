/*
 * Binds a swipeable advert row by handing the item's adverts to a ViewPagerController that drives
 * the row's ViewPager.
 */
package com.selranix.tini_live.activity.buythings.shoppingadapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.selranix.tini_live.R;
import com.selranix.tini_live.controller.ViewPagerController;
import com.selranix.tini_live.entity.buyThings.ExtAdvertInfoItem;

import java.util.ArrayList;
import java.util.List;

public class PagerViewHolder extends RecyclerView.ViewHolder {
    private ViewPager viewPager;
    private Context context;

    public PagerViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        viewPager = (ViewPager) itemView.findViewById(R.id.ads_viewpager);
    }

    public void bind(ExtAdvertInfoItem item) {
        // A new controller is made on every bind, wrapping the same ViewPager of this holder.
        ViewPagerController viewPagerController =
                new ViewPagerController(LayoutInflater.from(context), viewPager, context);
        // The adverts are copied one by one into a List<Object>, keeping their order, since a list
        // of the concrete advert type cannot be assigned to that type.
        List<Object> advices = new ArrayList<>();
        for(int i = 0 ; i < item.getAdvices().size(); i++){
            advices.add(item.getAdvices().get(i));
        }

        viewPagerController.setNetAdapter("",
                advices,itemView);
    }

}
