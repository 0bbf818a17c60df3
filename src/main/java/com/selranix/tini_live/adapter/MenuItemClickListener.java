/*
 * Selects its captured row in MenuAdapter on click, which redraws the menu with the mark moved to
 * that row.
 */
package com.selranix.tini_live.adapter;

import android.view.View;

/**
 * 列表项点击事件
 */
class MenuItemClickListener implements View.OnClickListener {
  final MenuAdapter adapter;
  final int position;

  MenuItemClickListener(MenuAdapter menuAdapter, int i) {
    adapter = menuAdapter;
    position = i;
  }

  @Override
  public void onClick(View v) {
    adapter.setSelectedIndex(position);
    adapter.selectedIndex = position;
  }
}
