/*
 * Click handler that opens an activity item's link in WebViewActivity, started from the context
 * held by the owning NetViewPagerAdapter01.
 */
package com.selranix.tini_live.adapter;

import android.content.Intent;
import android.view.View;

import com.selranix.tini_live.activity.WebViewActivity;
import com.selranix.tini_live.modle.system.ActivityInfo;

/**
 * 活动点击事件
 */
class ActivityClickListener implements View.OnClickListener {
	final NetViewPagerAdapter01 adapter;
	final ActivityInfo info;

	ActivityClickListener(NetViewPagerAdapter01 netViewPagerAdapter, ActivityInfo mInfo) {
		adapter = netViewPagerAdapter;
		info = mInfo;
	}

	@Override
	public void onClick(View v) {
		// A null or empty URL makes the click do nothing; otherwise the link is passed under the
		// "URL" extra key.
		if (info.getAdvUrl() != null && !info.getAdvUrl().equals("")) {
			Intent it = new Intent(adapter.context, WebViewActivity.class);
			it.putExtra("URL", info.getAdvUrl());
			adapter.context.startActivity(it);
		}
	}
}
