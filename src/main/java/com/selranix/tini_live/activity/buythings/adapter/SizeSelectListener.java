/*
 * Receives the comma-joined option names chosen so far across the spec categories.
 */
package com.selranix.tini_live.activity.buythings.adapter;

/**
* @explain
* 大小选中
*/
public interface SizeSelectListener
{
    void onSizeSelected(String skuInfo);
}
