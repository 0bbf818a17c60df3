/*
 * Submits the evaluations collected on the evaluate screen when clicked, serialising them with
 * Gson and choosing the request by how many there are.
 */
package com.selranix.tini_live.activity.order.buything;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.selranix.tini_live.api.SalesApi;
import com.selranix.tini_live.entity.order.EvaluateOrder;

import java.lang.reflect.Type;
import java.util.HashMap;

class SubmitEvaluateListener implements View.OnClickListener {

    final CustomerEvaluateAct activity;

    SubmitEvaluateListener(CustomerEvaluateAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 条用webservice接口提交评价
        HashMap<String, Object> params = new HashMap<>();
        Gson gson = new Gson();
        String json;

        // More than one entry goes out as a JSON array through insertEvaluationList, and exactly
        // one goes out as a single object through insertEvaluation. With an empty list, get(0)
        // throws, so at least one entry must exist.
        if (activity.evaluateOrders.size() > 1) {
            Type type = new EvaluateListTypeToken(this).getType();
            json = gson.toJson(activity.evaluateOrders, type);
            params.put("strJson", json);
            Log.i("CustomerEvaluateAct", "评价列表：" + json);

            SalesApi.insertEvaluationList(activity.context, params, new SubmitEvaluateListCallback(this));
        } else {

            // The cast and the single-object type token make Gson write one object rather than a
            // one-element array.
            json = gson.toJson((EvaluateOrder) activity.evaluateOrders.get(0), new SingleEvaluateTypeToken(this).getType());
            params.put("strJson", json);
            Log.i("CustomerEvaluateAct", "评价：" + json);

            SalesApi.insertEvaluation(activity.context, params, new SubmitSingleEvaluateCallback(this));
        }
    }
}
