/*
 * Wraps raw Observables so that, through ResultOperator, each ResultEntity is unwrapped to its
 * result or turned into an error.
 */
package com.selranix.tini_live.presenter;

import rx.Observable;

/**
 * Presenter模块，针对于请求数据后，需要逻辑处理的Rx的操作符放在该层做
 */
public class DataPresenter {

    private DataHolder holder;

    public DataPresenter(){
        holder = new DataHolder();
    }

    public Observable<Object> unwrapResult(Observable o){
        return o.lift(new ResultOperator(this));
    }


}
