/*
 * RxJava operator applied by DataPresenter through lift: on each subscription it wraps the
 * downstream subscriber in a ResultSubscriber that converts ResultEntity items.
 */
package com.selranix.tini_live.presenter;

import com.selranix.tini_live.modle.ResultEntity;

import rx.Observable;
import rx.Subscriber;

class ResultOperator implements Observable.Operator<Object, ResultEntity>{

    final DataPresenter presenter;


    ResultOperator(DataPresenter presenter){
        this.presenter = presenter;
    }


    @Override
    public Subscriber<? super ResultEntity> call(Subscriber<? super Object> subscriber) {
        return createSubscriber(subscriber);
    }

    /**
     * A new ResultSubscriber is made per subscription, so no state is shared between subscribers.
     */
    Subscriber<? super ResultEntity> createSubscriber(Subscriber<? super Object> subscriber) {
        return new ResultSubscriber(this, subscriber);
    }
}
