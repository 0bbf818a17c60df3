/*
 * Supplies the phone-binding screen's presenter to the dependency graph, building it from the
 * activity and the component that activity holds.
 */
package com.selranix.tini_live.ui.consumer.di;

import com.selranix.tini_live.ui.AppComponent;
import com.selranix.tini_live.ui.consumer.BindPhoneNumActivity;
import com.selranix.tini_live.ui.consumer.presenter.BindPhoneNumPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class BindPhoneNumModule {
    private BindPhoneNumActivity activity;
    private AppComponent appComponent;

    public BindPhoneNumModule(BindPhoneNumActivity activity) {
        this.activity = activity;
        // The component is read once, here, so the activity's appComponent field must be set
        // before this module is created.
        appComponent = activity.appComponent;
    }

    @Provides
    BindPhoneNumPresenter providePresenter() {
        // Each call returns a new presenter instance rather than a shared one.
        return new BindPhoneNumPresenter(activity, appComponent);
    }
}
