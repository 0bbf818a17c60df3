/*
 * Supplies the login screen's presenter to the dependency graph, built from the activity and the
 * component it carries.
 */
package com.selranix.tini_live.ui.consumer.di;

import com.selranix.tini_live.ui.AppComponent;
import com.selranix.tini_live.ui.consumer.LoginActivity;
import com.selranix.tini_live.ui.consumer.presenter.LoginPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginModule {
    private LoginActivity activity;
    private AppComponent appComponent;

    public LoginModule(LoginActivity activity) {
        this.activity = activity;
        // appComponent is read from the activity once, here, so it must be set before the module
        // is constructed.
        appComponent = activity.appComponent;
    }

    @Provides
    LoginPresenter providePresenter() {
        // A fresh presenter is returned on every call.
        return new LoginPresenter(activity, appComponent);
    }

}
