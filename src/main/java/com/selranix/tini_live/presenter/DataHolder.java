/*
 * Empty class with no state; DataPresenter creates one per instance.
 */
package com.selranix.tini_live.presenter;

public class DataHolder {
    public DataHolder(){

    }
}
