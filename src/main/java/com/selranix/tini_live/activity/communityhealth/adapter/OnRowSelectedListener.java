package com.selranix.tini_live.activity.communityhealth.adapter;

/**
 * 日历行更新监听
 * 
 */
public interface OnRowSelectedListener {
	/**
	 * 当前更新行位置回调
	 * @param position
	 */
    public void onRowSelected(int position);
}
