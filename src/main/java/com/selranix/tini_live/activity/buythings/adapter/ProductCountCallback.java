/*
 * Handles the server reply to a change in a cart product's count. On failure it shows a toast with
 * the returned code, using the activity reached through the CountClickListener's owner. On success
 * it only writes a log line.
 */
package com.selranix.tini_live.activity.buythings.adapter;

import android.util.Log;

import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.api.ResultCallback;

class ProductCountCallback extends ResultCallback<String> {
    final CountClickListener owner;
    ProductCountCallback(CountClickListener owner)
    {
        this.owner = owner;
    }
    @Override
    public void onFailure(String code) {
        ToastUtil.showToast(owner.owner.activity, "商品个数修改"+code);
    }

    @Override
    public void onSuccess(String s, String s2, String s3) {
        Log.i("ProductsCartAdp", "商品个数修改成功");
    }
}
