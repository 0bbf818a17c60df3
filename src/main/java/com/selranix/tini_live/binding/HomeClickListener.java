/*
 * Forwards view clicks to a HomeViewFragment's onSignClick; setFragment returns this for chaining,
 * or null when the fragment given is null.
 */
package com.selranix.tini_live.binding;

import android.view.View;

import com.selranix.tini_live.ui.homepage.HomeViewFragment;

public class HomeClickListener implements View.OnClickListener {

    private HomeViewFragment fragment;

    public HomeClickListener setFragment(HomeViewFragment fragment) {
        this.fragment = fragment;
        return fragment == null ? null : this;
    }


    @Override
    public void onClick(View v) {
        fragment.onSignClick(v);
    }
}
