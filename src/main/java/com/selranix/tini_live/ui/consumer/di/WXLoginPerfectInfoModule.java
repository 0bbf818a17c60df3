/*
 * Supplies the WXLoginPerfectInfo screen with a WXPerfectInfoPresenter, built from that activity
 * and the component the activity holds.
 */
package com.selranix.tini_live.ui.consumer.di;

import com.selranix.tini_live.ui.AppComponent;
import com.selranix.tini_live.ui.consumer.WXLoginPerfectInfoActivity;
import com.selranix.tini_live.ui.consumer.presenter.WXPerfectInfoPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class WXLoginPerfectInfoModule {
    private WXLoginPerfectInfoActivity activity;
    private AppComponent appComponent;

    public WXLoginPerfectInfoModule(WXLoginPerfectInfoActivity activity) {
        this.activity = activity;
        // appComponent is copied from the activity here, once, so it must be set before the module
        // is created.
        appComponent = activity.appComponent;
    }

    @Provides
    WXPerfectInfoPresenter providePresenter() {
        // The presenter type is named differently from the module, and a new instance is returned
        // on each call.
        return new WXPerfectInfoPresenter(activity, appComponent);
    }
}
