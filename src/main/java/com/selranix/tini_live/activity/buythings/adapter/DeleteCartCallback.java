/*
 * Handles the result of the cart delete request. On success it tells the cart adapter's
 * CartListener which product went, passing the select-all view, the product's key id and its shop
 * id. On failure it shows the error text as a toast.
 */
package com.selranix.tini_live.activity.buythings.adapter;

import com.selranix.tini_live.api.ResultCallback;
import com.selranix.tini_live.net.ToastUtil;

class DeleteCartCallback extends ResultCallback<String>
{
    final ConfirmDeleteListener owner;

    DeleteCartCallback(ConfirmDeleteListener owner){
        this.owner = owner;
    }

    @Override
    public void onSuccess(String code, String msg, String result)
    {
        owner.owner.owner.listener.onProductChanged(
                owner.owner.owner.selectAllView,
                owner.owner.product.getKeyId(), owner.owner.product.getShopId());
    }

    @Override
    public void onFailure(String error)
    {
        ToastUtil.showToast(owner.owner.owner.activity, error);
    }
}
