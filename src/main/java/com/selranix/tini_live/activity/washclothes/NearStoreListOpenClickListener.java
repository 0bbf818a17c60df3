/*
 * Opens NearStoreListActivity with the points held by the horizontal list's adapter, passed as the
 * "NearStore" extra. If refreshNearbyStores has not yet set an adapter, or the adapter holds no
 * points, only a failure toast appears.
 */
package com.selranix.tini_live.activity.washclothes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selranix.tini_live.adapter.NearStoreAdapter;
import com.selranix.tini_live.entity.GDPoint;
import com.selranix.tini_live.net.ToastUtil;

import java.io.Serializable;
import java.util.List;

class NearStoreListOpenClickListener implements View.OnClickListener
{
	private final NearStoreActivity activity;

	NearStoreListOpenClickListener(NearStoreActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		if(activity.storeListView.getAdapter() != null)
		{
			// Assumes that the adapter is the NearStoreAdapter set by
			// NearStoreActivity.refreshNearbyStores.
			List<GDPoint> points = ((NearStoreAdapter) activity.storeListView.getAdapter()).getPoints();
			if(points != null && !points.isEmpty())
			{
				Intent intent = new Intent();
				intent.setClass(activity.context, NearStoreListActivity.class);
				Bundle bundle = new Bundle();
				// The list must itself implement Serializable; otherwise this cast throws
				// ClassCastException.
				bundle.putSerializable("NearStore", (Serializable)points);
				intent.putExtras(bundle);
				activity.startActivity(intent);
			}
			else
			{
				ToastUtil.showToast(activity.context, "获取周边门店失败");
			}
		}
		else
		{
			ToastUtil.showToast(activity.context, "获取周边门店失败");
		}
	}
}
