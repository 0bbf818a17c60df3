/*
 * Caches the icon, title, detail and selection-mark views of one MenuAdapter row so recycled rows
 * skip lookups.
 */
package com.selranix.tini_live.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 列表项元素
 */
class MenuViewHolder {
  final MenuAdapter adapter;
  ImageView iconView;
  TextView titleView;
  TextView detailView;
  ImageView markView;

  MenuViewHolder(MenuAdapter menuAdapter) {
    adapter = menuAdapter;
  }
}
