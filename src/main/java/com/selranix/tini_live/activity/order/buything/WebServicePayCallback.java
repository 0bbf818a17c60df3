/*
 * Receives the external payment id requested by PayOptionClickListener and passes it, with
 * payAmount and a fixed service description, to the activity's payController.pay. The progress
 * dialog spans onStart to onFinish.
 */
package com.selranix.tini_live.activity.order.buything;

import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

class WebServicePayCallback extends EntityCallback<String> {

    final PayOptionClickListener parent;

    WebServicePayCallback(PayOptionClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onStart() {

        parent.activity.showProgressDialog("");
    }

    @Override
    public void onSuccess(WebServiceResultEntity entity) {

        // The result is cast to String, so the entity must carry a string id here.
        parent.activity.payController.pay((String) entity.getResult(),
                parent.payAmount, "替你买服务业务", "");
    }

    @Override
    public void onFailure(String el) {

        ToastUtil.showToast(parent.activity.context, el);
    }

    @Override
    public void onFinish() {

        parent.activity.dismissProgressDialog();
    }
}
