/*
 * Handles the delete button of a cart row by opening a two-button dialog through the adapter's
 * activity. Cancel only dismisses it, and confirm starts the server delete of this row's product.
 */
package com.selranix.tini_live.activity.buythings.adapter;

import android.view.View;

import com.selranix.tini_live.entity.buyThings.ProductsCartInfo;

class DeleteClickListener implements View.OnClickListener
{
    final ProductsCartAdapter owner;
    final ProductsCartInfo product;

    DeleteClickListener(ProductsCartAdapter owner,ProductsCartInfo product){
        this.owner = owner;
        this.product = product;
    }

    public void onClick(View v)
    {

        owner.activity.showDialogWithButtons("提示", "确认删除该商品？",
                "取消", new CancelDeleteListener(this), "确定",
                new ConfirmDeleteListener(this));
    }

}
