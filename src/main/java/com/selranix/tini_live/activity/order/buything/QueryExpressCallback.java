/*
 * Handles an express-query reply. When the result code is 0, the flag is set and the list is
 * non-empty, it saves the whole list through LitePal's DataSupport.saveAll and then calls
 * fillLogistics with the same ShowApiRequest. Every other outcome, a network failure included,
 * dismisses the progress dialog and shows the current time with empty logistics content.
 */
package com.selranix.tini_live.activity.order.buything;

import com.squareup.okhttp.Request;
import com.selranix.tini_live.controller.ShowApiRequest;
import com.selranix.tini_live.entity.express.ExpressBody;
import com.selranix.tini_live.entity.express.ExpressResult;
import com.selranix.tini_live.util.DateUtils;
import com.selranix.tini_live.util.HttpCallback;

import java.util.List;

import org.litepal.crud.DataSupport;

class QueryExpressCallback extends HttpCallback<ExpressResult> {

    final BuyThingsOrderInfoActivity activity;
    /**
     * Kept only to be passed on to fillLogistics after the save.
     */
    final ShowApiRequest controller;

    QueryExpressCallback(BuyThingsOrderInfoActivity activity, ShowApiRequest controller) {
        this.activity = activity;
        this.controller = controller;
    }

    @Override
    public void onFailure(Request request, Exception e) {

        activity.logisticsTimeText.setText(DateUtils.nowWithTime());
        activity.logisticsContentText.setText("");
        activity.dismissProgressDialog();
    }

    @Override
    public void onSuccess(ExpressResult result) {

        if (result.getShowapi_res_code() == 0) {
            ExpressBody realBody = result.getShowapi_res_body();

            if (realBody.isFlag()) {
                List newList = realBody.getExpressList();

                if (newList != null && newList.size() > 0) {

                    // The list is saved before fillLogistics runs, and this path does not dismiss
                    // the progress dialog, so this callback leaves it open.
                    DataSupport.saveAll(newList);
                    activity.fillLogistics(controller);
                } else {
                    activity.dismissProgressDialog();
                    activity.logisticsTimeText.setText(DateUtils.nowWithTime());
                    activity.logisticsContentText.setText("");
                }
            } else {
                activity.dismissProgressDialog();
                activity.logisticsTimeText.setText(DateUtils.nowWithTime());
                activity.logisticsContentText.setText("");
            }
        } else {
            activity.dismissProgressDialog();
            activity.logisticsTimeText.setText(DateUtils.nowWithTime());
            activity.logisticsContentText.setText("");
        }
    }
}
