/*
 * Lists address search results from AMap PoiItem objects. Each row shows the item's snippet, plus
 * its province, city and district names joined with dashes. Rows keep a ChildViewHolder as their
 * tag, and each bind stores the PoiItem under tag_first for code that holds only the row view.
 */
package com.selranix.tini_live.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.selranix.tini_live.BaseApplication;
import com.selranix.tini_live.BaseListAdapter;
import com.selranix.tini_live.R;

import java.util.List;

/**
 * 列表Adapter
 */
public class PoiAddressAdapter extends BaseListAdapter {
    private List<PoiItem> poiItems;


    /**
     * 列表数据
     *
     * @param application 程序
     * @param context     上下文
     * @param dataList    全部数据
     */
    public PoiAddressAdapter(BaseApplication application, Context context,
                             List<?> dataList) {
        super(application, context, dataList);
        // Unchecked cast: dataList must hold PoiItem objects, or reading an element below fails.
        poiItems = (List<PoiItem>) dataList;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int arg0, View arg1, ViewGroup arg2) {
        View tempView = arg1;
        ChildViewHolder holder;
        if (tempView == null) {
            holder = new ChildViewHolder(this);
            tempView = inflater.inflate(R.layout.listitem_address, null);
            holder.nameView = (TextView) tempView.findViewById(R.id.tv_address);
            holder.valueView = (TextView) tempView.findViewById(R.id.tv_area);

            tempView.setTag(holder);
        } else {
            holder = (ChildViewHolder) tempView.getTag();
        }

        PoiItem data = poiItems.get(arg0);
        holder.nameView.setText(data.getSnippet());
        // Names A, B and C give "A-B-C"; a null part is printed as the text "null".
        holder.valueView.setText(data.getProvinceName() + "-"
                + data.getCityName() + "-" + data.getAdName());
        tempView.setTag(R.id.tag_first, data);

        return tempView;
    }

}
