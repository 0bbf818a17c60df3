/*
 * Sets the presenter field of a BindPhoneNumActivity from a Dagger Provider.
 * BindPhoneNumComponentImpl builds this injector through create() and calls injectMembers once the
 * activity exists.
 */
package com.selranix.tini_live.ui.consumer;

import com.selranix.tini_live.ui.consumer.presenter.BindPhoneNumPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BindPhoneNumActivityInjector implements MembersInjector<BindPhoneNumActivity> {
    private final Provider<BindPhoneNumPresenter> presenterProvider;

    public BindPhoneNumActivityInjector(Provider<BindPhoneNumPresenter> presenterProvider) {
        // This check runs only when Java assertions are enabled. Without them a null provider is
        // kept, and the first injectMembers call then fails on get().
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BindPhoneNumActivity> create(Provider<BindPhoneNumPresenter> presenterProvider) {
        return new BindPhoneNumActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(BindPhoneNumActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
        }
    }
}
