/*
 * Supplies the pay-password recovery screen's presenter to the dependency graph, building it from
 * the activity passed in and the component that activity holds.
 */
package com.selranix.tini_live.ui.consumer.account.di;

import com.selranix.tini_live.ui.AppComponent;
import com.selranix.tini_live.ui.consumer.account.FindTBaoPayPasswordActivity;
import com.selranix.tini_live.ui.consumer.account.presenter.FindTBaoPayPasswordPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class FindTBaoPayPasswordModule {
    private FindTBaoPayPasswordActivity activity;
    private AppComponent appComponent;

    public FindTBaoPayPasswordModule(FindTBaoPayPasswordActivity activity) {
        this.activity = activity;
        // The component is copied here, once, so the activity's appComponent field must be set
        // before the module is built.
        appComponent = activity.appComponent;
    }

    @Provides
    FindTBaoPayPasswordPresenter providePresenter() {
        // A new presenter is created on every call, so none is shared between injections.
        return new FindTBaoPayPasswordPresenter(activity, appComponent);
    }
}
