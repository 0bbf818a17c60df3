/*
 * Asked before a row's quantity changes; returning false leaves both the stepper and the item
 * unchanged.
 */
package com.selranix.tini_live.activity.groupbuy.adapter;

import com.selranix.tini_live.entity.groupbuy.GroupBuyInfo;

public interface QuantityChangeListener {
    boolean onQuantityChanged(boolean isAdd, GroupBuyInfo inquiryInfo);
}
