package com.selranix.tini_live.ui;

import com.selranix.tini_live.BaseApplication;

import dagger.Module;
import dagger.Provides;

/**
 * Module that hands the application object to the AppComponent.
 */
@Module
public class UiCallback {
    private final BaseApplication application;

    /**
     * provideApplication returns this object for the whole life of the component.
     */
    public UiCallback(BaseApplication application) {
        this.application = application;
    }

    @Provides
    BaseApplication provideApplication() {
        return application;
    }
}
