/*
 * Dagger module that returns a new DataPresenter on every call.
 */
package com.selranix.tini_live.presenter;

import dagger.Module;
import dagger.Provides;

@Module
public class PresenterModule {

    @Provides
    public DataPresenter providePresenter(){
        return new DataPresenter();
    }
}
