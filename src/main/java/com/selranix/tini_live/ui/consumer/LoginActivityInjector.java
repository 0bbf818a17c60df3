/*
 * Fills LoginActivity.presenter from a LoginPresenter provider. LoginComponentImpl builds this
 * injector through create() and calls injectMembers from its inject method.
 */
package com.selranix.tini_live.ui.consumer;

import com.selranix.tini_live.ui.consumer.presenter.LoginPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class LoginActivityInjector implements MembersInjector<LoginActivity> {
    private final Provider<LoginPresenter> presenterProvider;

    public LoginActivityInjector(Provider<LoginPresenter> presenterProvider) {
        // The null check runs only when assertions are on.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LoginActivity> create(Provider<LoginPresenter> presenterProvider) {
        return new LoginActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(LoginActivity instance) {
        // A null activity fails fast with a NullPointerException instead of being silently
        // skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
        }
    }
}
