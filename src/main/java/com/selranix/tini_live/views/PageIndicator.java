/*
 * Marker type for ViewPager page-change listeners. It adds no methods.
 */
package com.selranix.tini_live.views;

import android.support.v4.view.ViewPager.OnPageChangeListener;

public interface PageIndicator extends OnPageChangeListener
{
}
