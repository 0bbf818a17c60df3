/*
 * Shows the full nearby-store list passed in the "NearStore" extra and lets a tap on a row send
 * that store back for navigation. onCreate must set the layout before initView looks up the list
 * view, and initView must run before initData attaches the click listener.
 */
package com.selranix.tini_live.activity.washclothes;

import android.os.Bundle;
import android.widget.ListView;

import com.selranix.tini_live.BaseActivity;
import com.selranix.tini_live.R;
import com.selranix.tini_live.adapter.NearStoreAdapter2;
import com.selranix.tini_live.entity.GDPoint;

import java.util.List;

public class NearStoreListActivity extends BaseActivity
{

	private ListView listView;

	@Override
	protected void initView()
	{
		@SuppressWarnings("unchecked")
		List<GDPoint> storePoints = (List<GDPoint>) getIntent().getExtras().getSerializable("NearStore");
		listView = (ListView) findViewById(R.id.mlist_near_store);
		NearStoreAdapter2 adapter = new NearStoreAdapter2(application, context, storePoints);
		listView.setAdapter(adapter);
	}

	@Override
	protected void initData()
	{
		listView.setOnItemClickListener(new NearStoreListItemClickListener(NearStoreListActivity.this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_near_store_list);
		setActionBarTitle("门店列表", true);
		initView();
		initData();
	}
}
