/*
 * Handles the confirm button of the delete dialog by sending the product's key id under "strKids"
 * to SalesApi.deleteModels; DeleteCartCallback then reports the result.
 */
package com.selranix.tini_live.activity.buythings.adapter;

import android.content.DialogInterface;

import com.selranix.tini_live.api.SalesApi;

import java.util.HashMap;

class ConfirmDeleteListener implements DialogInterface.OnClickListener
{
    final DeleteClickListener owner;

    ConfirmDeleteListener(DeleteClickListener owner){
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        HashMap<String, Object> map = new HashMap<>();
        map.put("strKids", owner.product.getKeyId());
        // The activity is the cart adapter's, reached through the DeleteClickListener that built
        // this listener.
        SalesApi.deleteModels(owner.owner.activity, map,
                new DeleteCartCallback(this));
    }
}
