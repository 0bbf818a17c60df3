/*
 * Handles the payment request sent by NetLaundryOrderPayAct, with a progress dialog shown from
 * start to finish. For type 1006 it notifies the message dialog, shows a success toast and goes to
 * the order list, closing the payment screen. For type 1009 it starts the external payment through
 * the activity's controller. Any other type gets only the progress dialog and failure toasts.
 */
package com.selranix.tini_live.activity.order.washclothes;

import android.content.Intent;

import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.entity.buyThings.PayForOrderOutputVo;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ToastUtil;

class NetPayCallback extends EntityCallback<PayForOrderOutputVo>{
    final NetLaundryOrderPayAct activity;
    final String payType;

    NetPayCallback(NetLaundryOrderPayAct act,String pt){
        activity = act;
        payType = pt;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog("支付中...");
    }
    @Override
    public void onSuccess(WebServiceResultEntity result) {
        PayForOrderOutputVo ret = (PayForOrderOutputVo)result.getResult();
        // Both checks are separate ifs on one fixed type, so at most one branch runs.
        if(payType.equals("1006")) {
            activity.messageDialog.requestPay(activity.userInfo.getId());
            ToastUtil.showToast(activity.context, "支付成功！");
            Intent intent = new Intent(activity, NewWashClothesOrderAct.class);
            activity.startActivity(intent);
            activity.finish();
        }
        if(payType.equals("1009")) {
            // The order code comes from the response, but the amount comes from the order passed
            // into the activity.
            activity.payController.pay(ret.getOrderCode(), activity.order.getMoneyY(), "安居洗衣服务业务", "");
        }
    }

    @Override
    public void onFailure(String message) {
        ToastUtil.showToast(activity.context,message);
    }

    @Override
    public void onFinish() {
        activity.dismissProgressDialog();
    }
}
