/*
 * Forwards each click to the held fragment's onTrafficClick. setFragment returns null for a null
 * fragment and itself otherwise, so its result can be installed directly.
 */
package com.selranix.tini_live.binding;

import android.view.View;

import com.selranix.tini_live.ui.homepage.HomeViewFragment;

public class HomeFragmentClickListener
        implements View.OnClickListener {
    private HomeViewFragment fragment;

    public HomeFragmentClickListener setFragment(HomeViewFragment value) {
        this.fragment = value;
        return value == null ? null : this;
    }

    @Override
    public void onClick(View view) {
        this.fragment.onTrafficClick(view);
    }
}
