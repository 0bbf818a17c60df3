/*
 * Supplies the head-image editing screen's presenter to the dependency graph, built from the
 * activity and the component that activity holds.
 */
package com.selranix.tini_live.ui.consumer.di;

import com.selranix.tini_live.ui.AppComponent;
import com.selranix.tini_live.ui.consumer.ModifyUserHeadActivity;
import com.selranix.tini_live.ui.consumer.presenter.ModifyUserHeadPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class ModifyUserHeadModule {
    private ModifyUserHeadActivity activity;
    private AppComponent appComponent;

    public ModifyUserHeadModule(ModifyUserHeadActivity activity) {
        this.activity = activity;
        // The component is taken from the activity at construction, so the activity's appComponent
        // must be set before this module is built.
        appComponent = activity.appComponent;
    }

    @Provides
    ModifyUserHeadPresenter providePresenter() {
        // Each call returns a new presenter, so instances are not shared.
        return new ModifyUserHeadPresenter(activity, appComponent);
    }
}
