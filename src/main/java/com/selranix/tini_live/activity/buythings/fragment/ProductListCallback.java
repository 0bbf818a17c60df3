/*
 * Handles each load-more reply for PrecisionShoppingFragment. On success it stores the returned
 * paging index, wraps every ProductInfo in an ExtAdvertInfoItem marked as a product row and
 * carrying the server URL, and appends them to the adapter. On failure, or when no products come
 * back, it passes 0 to the footer update and redraws the list.
 */
package com.selranix.tini_live.activity.buythings.fragment;

import com.selranix.tini_live.entity.buyThings.ExtAdvertInfoItem;
import com.selranix.tini_live.entity.buyThings.ProductInfo;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.api.ResultCallback;

import java.util.ArrayList;
import java.util.List;

class ProductListCallback extends ResultCallback<List<ProductInfo>> {
    final PrecisionShoppingFragment owner;

    ProductListCallback(PrecisionShoppingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(String error) {
        // A toast is shown only when the error text is non-empty.
        if (error != null && !error.equals("")) {
            ToastUtil.showToast(owner.getActivity(), error);
        }
        // A failed request is handled the same way as an empty reply: the footer is updated with a
        // count of 0, then the whole list is redrawn.
        owner.adapter.updateFooterVisibility(0);
        owner.adapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(String smallIndex, String serverUrl, List<ProductInfo> result) {
        // The index is stored before the result is checked, so an empty reply still moves the
        // cursor.
        owner.lastSmallIndex=smallIndex;
        if (result != null && result.size() > 0) {
            List<ExtAdvertInfoItem> needToBeUpdate = new ArrayList<>();
            for (int i = 0; i < result.size(); i++) {
                ExtAdvertInfoItem item = new ExtAdvertInfoItem();
                // The style "-1" and styleName "product" mark each row as a plain product; for
                // example, 20 products give 20 items.
                item.setStyle("-1");
                item.setStyleName("product");
                item.setProductInfo(result.get(i));
                item.setServerUrl(serverUrl);
                needToBeUpdate.add(item);
            }
            // The footer is updated from the batch size before the items are appended, and
            // clearing the loading flag afterwards lets the scroll listener request again.
            owner.adapter.updateFooterVisibility(needToBeUpdate.size());
            owner.adapter.appendItems(needToBeUpdate);
            owner.adapter.setLoading(false);
        } else {
            owner.adapter.updateFooterVisibility(0);
            owner.adapter.notifyDataSetChanged();
        }
    }
}
