/*
 * Supplies the login-password recovery screen with a FindPasswordPresenter, built from that
 * activity and the component it holds.
 */
package com.selranix.tini_live.ui.consumer.di;

import com.selranix.tini_live.ui.AppComponent;
import com.selranix.tini_live.ui.consumer.FindLoginPasswordActivity;
import com.selranix.tini_live.ui.consumer.presenter.FindPasswordPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class FindLoginPasswordModule {
    private FindLoginPasswordActivity activity;
    private AppComponent appComponent;

    public FindLoginPasswordModule(FindLoginPasswordActivity activity) {
        this.activity = activity;
        // The component is copied when the module is created, so the activity's appComponent must
        // already be set at that point.
        appComponent = activity.appComponent;
    }

    @Provides
    FindPasswordPresenter providePresenter() {
        // The presenter type differs from the module's name; a new instance is made on each call.
        return new FindPasswordPresenter(activity, appComponent);
    }
}
