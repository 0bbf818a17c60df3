/*
 * Click handler that opens an advert's link in WebViewActivity, started from the context held by
 * the owning NetViewPagerAdapter.
 */
package com.selranix.tini_live.adapter;

import android.content.Intent;
import android.view.View;

import com.selranix.tini_live.activity.WebViewActivity;
import com.selranix.tini_live.entity.AdvertInfo;

/**
 * 广告点击事件
 */
class AdvertClickListener implements View.OnClickListener {
  final NetViewPagerAdapter adapter;
  final AdvertInfo info;

  AdvertClickListener(NetViewPagerAdapter netViewPagerAdapter, AdvertInfo mInfo) {
    adapter = netViewPagerAdapter;
    info = mInfo;
  }

  @Override
  public void onClick(View v) {
    // Clicks on adverts with a null or empty URL are ignored; otherwise the link is passed under
    // the "URL" extra key.
    if (info.getAdvUrl() != null && !info.getAdvUrl().equals("")) {
      Intent it = new Intent(adapter.context, WebViewActivity.class);
      it.putExtra("URL", info.getAdvUrl());
      adapter.context.startActivity(it);
    }
  }
}
