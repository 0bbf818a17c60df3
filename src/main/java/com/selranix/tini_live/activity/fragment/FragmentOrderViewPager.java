/*
 * Shows a fixed list of six order services, each an icon with a description, and passes taps to
 * OrderItemClickListener. The descriptions come from a string array resource read in onCreate,
 * before onCreateView builds the adapter from them.
 */
package com.selranix.tini_live.activity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.selranix.tini_live.BaseFragment;
import com.selranix.tini_live.R;
import com.selranix.tini_live.adapter.CommonIconAdapter;

public class FragmentOrderViewPager extends BaseFragment {
    private Context context;
    private ListView listView;
    private CommonIconAdapter adapter;

    /**
     * Index order here is the position order that OrderItemClickListener maps to activities; for
     * example, index 4, the wash-car icon, opens the wash-car order screen.
     */
    int[] itemIcons = {
            R.drawable.icon_home_city_buy,
            R.drawable.icon_home_wash_clothes,
            R.drawable.icon_home_breakfast,
            R.drawable.icon_home_food,
            R.drawable.icon_home_wash_car,
            R.drawable.icon_home_group_buy,
    };
    String[] descriptions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        descriptions = getResources().getStringArray(R.array.item_order_descriptions);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_order, null);
        initView(view);
        initData();
        return view;
    }

    @Override
    protected void initView(View rootView) {
        listView = (ListView) rootView.findViewById(R.id.lv_order_items);
        adapter = new CommonIconAdapter(context, itemIcons, descriptions, new String[]{});
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        listView.setOnItemClickListener(new OrderItemClickListener(this));
    }
}
