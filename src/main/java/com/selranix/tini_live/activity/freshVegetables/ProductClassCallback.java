/*
 * Loads the product classes for the protocol screen. On a non-empty reply it builds the tabs,
 * makes the first class current and starts loading that class's products.
 */
package com.selranix.tini_live.activity.freshVegetables;

import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.entity.vegetables.VegetablesProductClass;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

import java.util.List;

class ProductClassCallback extends EntityCallback<List<VegetablesProductClass>> {
    final VegetablesProtocolActivity activity;

    ProductClassCallback(VegetablesProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog("加载中...");
    }

    @Override
    public void onSuccess(WebServiceResultEntity results) {
        List<VegetablesProductClass> typeList = (List<VegetablesProductClass>) results.getResult();
        if (typeList != null && typeList.size() > 0) {
            // Tabs are added before currentType is set, and the first class's id becomes the type
            // whose products load first.
            activity.addProductClassTabs(typeList);
            activity.currentType = typeList.get(0).getId();
            // The progress dialog is not dismissed on this path; only the empty-reply and failure
            // paths close it here.
            activity.loadProducts(activity.currentType, "", false);
        } else {
            // A null or empty list adds no tabs and loads no products.
            activity.dismissProgressDialog();
        }
    }

    @Override
    public void onFailure(String message) {
        activity.dismissProgressDialog();
        ToastUtil.showToast(activity.context, message);
    }
}
