/*
 * Menu screen listing three traffic actions in a ListView, where MobileTrafficItemClickListener
 * maps the tapped row position to the screen it opens.
 */
package com.selranix.tini_live.activity.internet_traffic;

import android.os.Bundle;
import android.widget.ListView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.adapter.CommonIconAdapter;

public class MobileTrafficAct extends BaseActivity{
	private ListView trafficListView;
	private CommonIconAdapter menuAdapter;
	@Override
	protected void initView() {
		trafficListView = (ListView)this.findViewById(R.id.mlv_mobile_traffic_item);
		// Icons are paired by index with the titles from the string array resource, so their order
		// must match the positions handled in MobileTrafficItemClickListener; the first and third
		// rows share one icon and the third argument is an empty array.
		menuAdapter=new CommonIconAdapter
				(context,new int[]{
						R.drawable.icon_traffic_recharge,
						R.drawable.icon_traffic_red,
						R.drawable.icon_traffic_recharge},
						getResources().getStringArray(R.array.mobile_traffic_item),
						new String[0]
						);
		trafficListView.setAdapter(menuAdapter);

	}

	@Override
	protected void initData() {
		trafficListView.setOnItemClickListener(new MobileTrafficItemClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mobile_traffic);
		setActionBarTitle("移动流量站", true);
		initView();
		initData();
	}
}
