/*
 * Caches the text and selection-mark views of one OptionAdapter row so recycled rows skip lookups.
 */
package com.selranix.tini_live.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 选项元素
 */
class OptionViewHolder {
  final OptionAdapter adapter;
  TextView textView;
  ImageView markView;

  OptionViewHolder(OptionAdapter optionAdapter) {
    adapter = optionAdapter;
  }
}
