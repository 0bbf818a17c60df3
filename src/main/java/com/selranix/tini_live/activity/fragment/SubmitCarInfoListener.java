/*
 * Text watcher that forwards the contact search box's text to FragmentContactsViewPager.
 */
package com.selranix.tini_live.activity.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 联系人过滤输入监听类: filters the contact list as the user types.
 */
class SubmitCarInfoListener implements TextWatcher {
    final FragmentContactsViewPager pager;

    SubmitCarInfoListener(FragmentContactsViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Sends the full current text on each change, so clearing the box passes an empty string
        // to filterRosters.
        pager.filterRosters(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
