/*
 * Supplies the user registration screen with a RegisterPresenter, built from that activity and the
 * component it holds.
 */
package com.selranix.tini_live.ui.consumer.di;

import com.selranix.tini_live.ui.AppComponent;
import com.selranix.tini_live.ui.consumer.UserRegisterActivity;
import com.selranix.tini_live.ui.consumer.presenter.RegisterPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class UserRegisterModule {
    private UserRegisterActivity activity;
    private AppComponent appComponent;

    public UserRegisterModule(UserRegisterActivity activity) {
        this.activity = activity;
        // The component is read once at construction, so the activity's appComponent must already
        // be set.
        appComponent = activity.appComponent;
    }

    @Provides
    RegisterPresenter providePresenter() {
        // A new presenter is created on every call.
        return new RegisterPresenter(activity, appComponent);
    }
}
