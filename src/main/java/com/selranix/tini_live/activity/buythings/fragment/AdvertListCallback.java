/*
 * Turns the advert list returned for the shopping home screen into the content of
 * PrecisionShoppingFragment's RecyclerView.
 */
package com.selranix.tini_live.activity.buythings.fragment;

import android.view.View;

import com.selranix.tini_live.activity.buythings.shoppingadapter.ShoppingHomeAdapter;
import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.entity.buyThings.ExtAdvertInfoItem;
import com.selranix.tini_live.net.EntityCallback;

import java.util.List;

class AdvertListCallback extends EntityCallback<List<ExtAdvertInfoItem>> {
    final PrecisionShoppingFragment owner;

    AdvertListCallback(PrecisionShoppingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(WebServiceResultEntity entity) {
        List<ExtAdvertInfoItem> result = (List<ExtAdvertInfoItem>) entity.getResult();
        // A null or empty result leaves the fragment's adapter as it was. Only a non-empty list
        // creates a new ShoppingHomeAdapter, and later load-more replies append to that adapter.
        if (result != null && result.size() > 0) {
            owner.adapter = new ShoppingHomeAdapter(owner.getActivity(), result);
            owner.recyclerView.setAdapter(owner.adapter);
        }
        // The progress bar is hidden once any successful reply arrives, whether or not it had
        // data.
        owner.progressBar.setVisibility(View.GONE);
    }
}
