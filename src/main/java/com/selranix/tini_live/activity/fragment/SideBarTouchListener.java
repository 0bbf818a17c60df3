/*
 * Scrolls the contact list to the first row of the letter touched on the side bar, using the
 * fragment's adapter and contactList fields.
 */
package com.selranix.tini_live.activity.fragment;

import com.selranix.tini_live.views.ResultCallback;

/**
 * 侧边栏点击监听类
 */

class SideBarTouchListener implements ResultCallback {
    final FragmentContactsViewPager pager;
    SideBarTouchListener(FragmentContactsViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onResult(String letter) {
        if(pager.adapter != null){
            int position = pager.adapter.getPositionForSection(letter.charAt(0));
            if(position != -1){
                // Adapter positions do not count the header, so getHeaderViewsCount is added; a
                // section at 3 with one header selects row 4. A result of -1 means no contact has
                // that letter, and the list does not move.
                pager.contactList.setSelection(position + pager.contactList.getHeaderViewsCount());
            }
        }
    }
}
