/*
 * Sits between a ResultEntity source and the downstream subscriber, forwarding completion and
 * errors and unwrapping each item.
 */
package com.selranix.tini_live.presenter;

import android.util.Log;

import com.selranix.tini_live.modle.ResultEntity;

import rx.Subscriber;

class ResultSubscriber extends Subscriber<ResultEntity> {

    final ResultOperator operator;

    final Subscriber downstream;


    ResultSubscriber(ResultOperator operator, Subscriber s){
        // Passing s to super shares its subscription list, so unsubscribing downstream also stops
        // this subscriber.
        super(s);
        this.operator = operator;
        this.downstream = s;
    }


    @Override
    public void onCompleted() {
        downstream.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        // Logs every stack frame at info level before passing the same error on.
        for (int i = 0; i < e.getStackTrace().length; i++) {
            Log.i("DataPresenter onError",e.getStackTrace()[i].toString());
        }
        downstream.onError(e);
    }

    @Override
    public void onNext(ResultEntity resultEntity) {
        handleResult(resultEntity);
    }


    // code 0 passes the result on, any other code becomes an error with the server message
    public void handleResult(ResultEntity resultEntity) {
        Log.i("DataPresenter",resultEntity.toString());
        if(resultEntity.getCode() == 0){
            // For example, code 0 with result R emits R, while code 2 with message "x" ends the
            // stream with an Exception whose message is "x".
            downstream.onNext(resultEntity.getResult());
        }else{
            downstream.onError(new Exception(resultEntity.getMessage()));
        }
    }
}
