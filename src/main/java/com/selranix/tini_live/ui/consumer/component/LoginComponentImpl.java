/*
 * Implements LoginComponent by building one scoped LoginPresenter provider from the module and one
 * LoginActivityInjector over it. inject delegates to that injector and returns its argument.
 */
package com.selranix.tini_live.ui.consumer.component;

import com.selranix.tini_live.ui.consumer.LoginActivity;
import com.selranix.tini_live.ui.consumer.LoginActivityInjector;
import com.selranix.tini_live.ui.consumer.di.LoginModuleFactory;
import com.selranix.tini_live.ui.consumer.presenter.LoginPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.ScopedProvider;

public final class LoginComponentImpl implements LoginComponent {
    private Provider<LoginPresenter> presenterProvider;
    private MembersInjector<LoginActivity> injector;

    LoginComponentImpl(LoginComponentBuilder builder) {
        assert builder != null;
        this.initialize(builder);
    }

    public static LoginComponentBuilder builder() {
        return new LoginComponentBuilder();
    }

    private void initialize(LoginComponentBuilder builder) {
        // Wrapping the factory in ScopedProvider means it produces at most one presenter per
        // component instance; later get() calls return the cached presenter.
        this.presenterProvider = ScopedProvider.create(LoginModuleFactory.create(builder.module));
        this.injector = LoginActivityInjector.create(this.presenterProvider);
    }

    @Override
    public LoginActivity inject(LoginActivity activity) {
        this.injector.injectMembers(activity);
        return activity;
    }
}
