/*
 * Gson type token subclass capturing List<EvaluateOrder>, used by SubmitEvaluateListener to
 * serialise several evaluations as one JSON array.
 */
package com.selranix.tini_live.activity.order.buything;

import com.google.gson.reflect.TypeToken;
import com.selranix.tini_live.entity.order.EvaluateOrder;

import java.util.List;

class EvaluateListTypeToken extends TypeToken<List<EvaluateOrder>> {
    final SubmitEvaluateListener parent;

    EvaluateListTypeToken(SubmitEvaluateListener listener) {
        this.parent = listener;
    }
}
