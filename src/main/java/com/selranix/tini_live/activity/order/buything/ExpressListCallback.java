/*
 * Receives the express company list for BuyThingExpActivity. On success it stores the companies
 * with LitePal when the reply is good, then always asks the activity to query the route. On
 * failure it closes the progress dialog and shows a toast, and no route query follows.
 */
package com.selranix.tini_live.activity.order.buything;

import com.squareup.okhttp.Request;
import com.selranix.tini_live.entity.express.ExpressBody;
import com.selranix.tini_live.entity.express.ExpressResult;
import com.selranix.tini_live.net.ToastUtil;
import com.selranix.tini_live.util.HttpCallback;

import org.litepal.crud.DataSupport;

/**
 * Stores the express companies for BuyThingExpActivity, then queries the route with them.
 */
class ExpressListCallback extends HttpCallback<ExpressResult> {

    final BuyThingExpActivity activity;

    ExpressListCallback(BuyThingExpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        activity.dismissProgressDialog();
        ToastUtil.showToast(activity.context, "无法获取订单物流信息");
    }

    @Override
    public void onSuccess(ExpressResult result) {
        ExpressBody body = result.getShowapi_res_body();
        // The list is saved only when the code is 0, the body's flag is set and a list is present.
        // A nonzero code skips saving but still queries the route.
        if (result.getShowapi_res_code() == 0 && body.isFlag() && body.getExpressList() != null) {
            DataSupport.saveAll(body.getExpressList());
        }
        activity.queryRoute();
    }
}
