/*
 * Receives the express company list for the return goods screen. The progress dialog is dismissed
 * on both failure and success. The result is used only when the response code is 0, the body flag
 * is set and the list is non-empty; otherwise the same failure toast appears. On success the list
 * is saved to the local database and turned into spinner labels, with a prompt in slot 0.
 */
package com.selranix.tini_live.activity.order.buything;

import android.widget.ArrayAdapter;

import com.squareup.okhttp.Request;
import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.express.ExpressBody;
import com.selranix.tini_live.entity.express.ExpressInfo;
import com.selranix.tini_live.entity.express.ExpressResult;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.util.HttpCallback;

import java.util.List;

import org.litepal.crud.DataSupport;

class ExpressCompanyCallback extends HttpCallback<ExpressResult> {

    final WriteReturnGoodsActivity activity;

    ExpressCompanyCallback(WriteReturnGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request request, Exception exception) {
        ToastUtil.showToast(activity.context, "获取快递公司列表失败");
        activity.dismissProgressDialog();
    }

    @Override
    public void onSuccess(ExpressResult result) {
        activity.dismissProgressDialog();
        if (result.getShowapi_res_code() == 0) {

            ExpressBody body = result.getShowapi_res_body();

            if (body.isFlag()) {
                List<ExpressInfo> expressList = body.getExpressList();

                if (expressList != null && expressList.size() > 0) {
                    // 缓存快递公司列表；
                    DataSupport.saveAll(expressList);

                    int length = expressList.size();
                    // The array is one longer than the list so that index 0 can hold the prompt.
                    // For example, three companies give four entries, with list indices 0..2
                    // copied to slots 1..3. SubmitReturnGoodsListener treats the slot 0 text as no
                    // selection.
                    activity.expressNames = new String[length + 1];
                    activity.expressNames[0] = "请选择快递公司";
                    for (int i = 1; i <= length; i++) {
                        activity.expressNames[i] = expressList.get(i - 1).getExpName();
                    }

                    ArrayAdapter adpt = new ArrayAdapter(activity, R.layout.support_simple_spinner_dropdown_item, activity.expressNames);
                    activity.expressSpinner.setAdapter(adpt);
                } else {
                    ToastUtil.showToast(activity.context, "获取快递公司列表失败");
                }
            } else {
                ToastUtil.showToast(activity.context, "获取快递公司列表失败");
            }

        } else {
            ToastUtil.showToast(activity.context, "获取快递公司列表失败");
        }
    }
}
