/*
 * Supplies the creation screen's presenter to the dependency graph, building it from the activity
 * passed in and that activity's app component.
 */
package com.selranix.tini_live.ui.consumer.account.di;

import com.selranix.tini_live.ui.AppComponent;
import com.selranix.tini_live.ui.consumer.account.CreateTBaoActivity;
import com.selranix.tini_live.ui.consumer.account.presenter.CreateTBaoPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class CreateTBaoModule {
    private CreateTBaoActivity activity;
    private AppComponent appComponent;

    public CreateTBaoModule(CreateTBaoActivity activity) {
        this.activity = activity;
        // The component is read once, here, so the activity's appComponent must already be set
        // before this module is built, or the presenter receives null.
        appComponent = activity.appComponent;
    }

    @Provides
    CreateTBaoPresenter providePresenter() {
        // Each call builds a new presenter, so the module keeps no shared presenter between
        // injections.
        return new CreateTBaoPresenter(activity, appComponent);
    }
}
