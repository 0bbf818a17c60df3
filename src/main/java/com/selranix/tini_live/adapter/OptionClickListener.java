/*
 * Click handler bound to each row by OptionAdapter; it selects its captured position, which
 * redraws the option list with the mark moved.
 */
package com.selranix.tini_live.adapter;

import android.view.View;

/**
 * 选项点击事件
 */
class OptionClickListener implements View.OnClickListener {
  final OptionAdapter adapter;
  final int position;

  OptionClickListener(OptionAdapter optionAdapter, int mPosition) {
    adapter = optionAdapter;
    position = mPosition;
  }

  @Override
  public void onClick(View v) {
    adapter.setSelectedIndex(position);
  }
}
