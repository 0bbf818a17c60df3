/*
 * Validates and submits the chosen express company and tracking number for a return, passing the
 * reply to SubmitReturnCallback.
 */
package com.selranix.tini_live.activity.order.buything;

import android.view.View;

import com.selranix.tini_live.api.SalesApi;
import com.selranix.tini_live.net.ToastUtil;

import java.util.HashMap;

/**
 * 提交快递公司名称和快递单号的监听器
 */
class SubmitReturnGoodsListener implements View.OnClickListener {

    final WriteReturnGoodsActivity activity;

    SubmitReturnGoodsListener(WriteReturnGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A null names array means ExpressCompanyCallback has not filled the spinner, so no
        // company can be chosen.
        if (activity.expressNames == null) {
            ToastUtil.showToast(activity.context, "快递公司名称异常");
        } else {
            // Slot 0 of the spinner holds the prompt text, so choosing it counts as no choice,
            // just like a null or empty item.
            if (activity.expressSpinner.getSelectedItem() == null || activity.expressSpinner.getSelectedItem().equals("") || activity.expressSpinner.getSelectedItem().equals(activity.expressNames[0])) {
                ToastUtil.showToast(activity.context, "请选择快递公司");
            } else if (activity.expressNumberInput.getText().toString().trim().equals("")) {
                ToastUtil.showToast(activity.context, "请输入快递单号");
            } else {
                // 封装好参数
                HashMap<String, Object> _params = new HashMap<>();
                // The key id comes from the ReturnMoneyId extra of the screen's intent, and the
                // selected spinner item itself is sent as the company name.
                _params.put("intKeyId", activity.getIntent().getStringExtra("ReturnMoneyId"));
                _params.put("strExpressName", activity.expressSpinner.getSelectedItem());
                _params.put("strExpressNum", activity.expressNumberInput.getText().toString().trim());
                // 调用接口
                SalesApi.applyOrder(_params, new SubmitReturnCallback(SubmitReturnGoodsListener.this));
            }
        }
    }

}
