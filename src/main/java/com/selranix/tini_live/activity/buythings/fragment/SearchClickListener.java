/*
 * Starts SearchProductActivity through PrecisionShoppingFragment when the search button is
 * clicked. No extras are passed.
 */
package com.selranix.tini_live.activity.buythings.fragment;

import android.content.Intent;
import android.view.View;

import com.selranix.tini_live.activity.buythings.SearchProductActivity;

class SearchClickListener implements View.OnClickListener {
    final PrecisionShoppingFragment owner;

    SearchClickListener(PrecisionShoppingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent searchIntent = new Intent(owner.getActivity(), SearchProductActivity.class);
        owner.startActivity(searchIntent);
    }
}
