/*
 * Tapping a store in the horizontal list centres the map on that store and opens a StoreInfoPopup
 * for it. The store is the GDPoint that the adapter put in the row's tag_first tag; a row without
 * one only shows a failure toast.
 */
package com.selranix.tini_live.activity.washclothes;

import android.view.View;
import android.widget.AdapterView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.dialog.StoreInfoPopup;
import com.selranix.tini_live.entity.GDPoint;
import com.selranix.tini_live.net.ToastUtil;

class NearStoreItemClickListener implements AdapterView.OnItemClickListener
{
	private final NearStoreActivity activity;

	NearStoreItemClickListener(NearStoreActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		final GDPoint point = (GDPoint) view.getTag(R.id.tag_first);
		if(point != null)
		{
			activity.mapController.showPoint(point);	
			// The popup receives the map controller and toolbar so it can act on this same map; no
			// reference to it is kept here.
			new StoreInfoPopup(activity.context, activity.screenHeight, point, activity.toolBar, activity.mapController);
		}
		else
		{
			ToastUtil.showToast(activity.context, "加载门店信息失败");
		}
	}
}
