/*
 * Gson type token for a single EvaluateOrder, used when exactly one evaluation is submitted as a
 * JSON object.
 */
package com.selranix.tini_live.activity.order.buything;

import com.google.gson.reflect.TypeToken;
import com.selranix.tini_live.entity.order.EvaluateOrder;

class SingleEvaluateTypeToken extends TypeToken<EvaluateOrder> {
    final SubmitEvaluateListener parent;

    SingleEvaluateTypeToken(SubmitEvaluateListener listener) {
        this.parent = listener;
    }
}
