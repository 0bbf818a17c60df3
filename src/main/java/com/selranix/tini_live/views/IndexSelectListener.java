package com.selranix.tini_live.views;

/**
 * Callback that receives a selected index.
 */
public interface IndexSelectListener {

  public void onIndexSelected(int index);
}
